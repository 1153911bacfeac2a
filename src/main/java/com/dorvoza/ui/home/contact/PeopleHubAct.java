/*
 * Shows a user's profile summary together with two horizontal strips, recommended analysts and
 * liked users, for the id stored under user_id in temp data. loadDataFromServer starts the profile
 * request and both list requests; each success callback fills its own list or views, and the list
 * callbacks notify their adapter. Clicks arrive through onViewClicked, which switches on the view
 * id to open another screen or to refresh the liked users strip. From onCreate to onDestroy the
 * activity is subscribed to EventRefresh, whose flag picks a full reload or a profile-only reload.
 */
package com.dorvoza.ui.home.contact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.AnalyHorizontalAdapter;
import com.dorvoza.adpater_t.LikeGridHomeAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.mine.fans.FansManagerActivity;
import com.dorvoza.ui.user.FocusTabAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleHubAct extends BaseActivity<UserModel> {

    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.llFans)
    LinearLayout llFans;
    @Bind(R.id.tvSection)
    TextView tvSection;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.rvCommonRefresh2)
    RecyclerView rvCommonRefresh2;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvUserType)
    TextView tvUserType;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.tvScoreCount)
    TextView tvScoreCount;
    @Bind(R.id.tvFansCount)
    TextView tvFansCount;
    @Bind(R.id.tvFocusCount)
    TextView tvFocusCount;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;
    @Bind(R.id.llMorePeople)
    LinearLayout llMorePeople;
    @Bind(R.id.llMoreAnalyst)
    LinearLayout llMoreAnalyst;
    @Bind(R.id.llScore)
    LinearLayout llScore;
    @Bind(R.id.ivRefresh)
    ImageView ivRefresh;
    /**
     * likeList and analyList are handed to their adapters at construction and are only changed in
     * place, followed by notifyDataSetChanged, so the adapters see updates without being given a
     * new list.
     */
    private LikeGridHomeAdapter likeListAdapter;
    private List<UserBean> likeList = new ArrayList<>();
    private List<UserBean> analyList = new ArrayList<>();
    private AnalyHorizontalAdapter analyHorizontalAdapter;
    /**
     * Holds the last parsed profile; it stays null until the first user info response succeeds.
     */
    private UserBean bean;
    private Animation operatingAnim;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_contacts,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("人脉");
    }

    @Override
    protected void initializeView() {
        likeListAdapter = new LikeGridHomeAdapter(likeList);
        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two RecyclerViews at once; both are horizontal strips.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCommonRefresh.setLayoutManager(linearLayoutManager);
        rvCommonRefresh.setAdapter(likeListAdapter);
        rotateImage();
        analyHorizontalAdapter = new AnalyHorizontalAdapter(analyList);
        analyHorizontalAdapter.setFrom("人脉");
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCommonRefresh2.setLayoutManager(linearLayoutManager2);
        rvCommonRefresh2.setAdapter(analyHorizontalAdapter);
        mDataManager.setViewVisibility(tvFocus, false);
    }

    public void rotateImage() {
        operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_image);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        operatingAnim.setInterpolator(lin);
    }

    @Override
    protected void loadDataFromServer() {
        // The loading indicator opened here is closed only in the user info success callback, not
        // by either list request.
        showLoding();
        requestUserInfo();
        // The analyst response is appended with addAll, so clearing first keeps a reload (for
        // example one from flag 518) from doubling the entries: ten rows plus ten more would show
        // twenty.
        analyList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("limit", "10");
        mModel.requestAnalyRecommendList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list sits under the response's object key and is parsed straight into
                // UserBean instances.
                analyList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                analyHorizontalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        // The three requests start one after another without waiting for each other, so their
        // responses may arrive in any order, and each callback updates only its own views.
        requestLikeUseList();
    }

    private void requestUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The profile is parsed from the listener's responseObject rather than from
                // responseOriginal, unlike the two list callbacks, which read the object key
                // themselves.
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                ivUserHeader.loadHeaderImage(bean.getHead_img());
                mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName(bean));
                // When the organisation name is blank, the company profile goes on the same line
                // instead, so tvUserType is set in both cases.
                if (!StringUtil.isBlank(bean.getOrg_name())) {
                    mDataManager.setValueToView(tvUserType, bean.getOrg_name());
                } else {
                    mDataManager.setValueToView(tvUserType, bean.getCompany_profile());
                }
                // Whenever stringToInt gives a negative value the view shows 0; otherwise the raw
                // follow_count string is passed on.
                if (StringUtil.stringToInt(bean.getFollow_count()) < 0) {
                    mDataManager.setValueToView(tvFocusCount, "0", "0");
                } else {
                    mDataManager.setValueToView(tvFocusCount, bean.getFollow_count(), "0");
                }
                mDataManager.setValueToView(tvFansCount, bean.getFans_count(), "0");
                DorvozaUtils.setActivityValue(activity, tvScoreCount, bean.getActivity());
                llFocus.setVisibility(View.VISIBLE);
                hideLoding();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; its required-view lookups throw if any layout id is
        // not present by then.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed activity and could still call
        // onMessageEvent on it.
        EventManager.unregister(this);
    }


    /**
     * The annotation lists the clickable ids; the view binder attaches a listener to each one that
     * calls this method with the clicked view.
     */
    @OnClick({R.id.ivRefresh, R.id.llMoreAnalyst, R.id.llFans, R.id.llFocus, R.id.llMorePeople, R.id.llScore, R.id.tvFocus})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivRefresh:
                // Refresh reloads only the liked users list, not the profile or the analysts, and
                // spins the icon once the animation exists.
                requestLikeUseList();
                if (operatingAnim != null) {
                    ivRefresh.startAnimation(operatingAnim);
                }
                break;
            case R.id.llMoreAnalyst:
                gotoActivity(AnalystListActivity.class);
                break;
            case R.id.llMorePeople:
                gotoActivity(LikeUserListAct.class);
                break;
            case R.id.llFans:
                gotoActivity(FansManagerActivity.class);
                break;
            case R.id.llFocus:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                    return;
                }
                bundle.putString("type", "我的关注");
                gotoActivity(FocusTabAct.class, bundle);
                break;
            default:
                break;
        }
    }

    private void requestLikeUseList() {
        // Clearing before the request empties the backing list at once, but the adapter is only
        // notified when the response arrives.
        likeList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestLikeUseList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing again on success matters when refreshes overlap: if two requests are in
                // flight, each response replaces the list instead of appending to it, so the strip
                // shows one response's users rather than both combined.
                likeList.clear();
                likeList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                likeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
    /**
     * Delivered on the main thread. Flag 518 reruns the full load, including the loading
     * indicator; flag 550 reloads only the profile; any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 518:
                loadDataFromServer();
                break;
            case 550:
                requestUserInfo();
                break;
        }
    }
}
