/*
 * Builds the home recommendation screen: a header with four menu shortcuts, a "more" row, a
 * refresh icon and a horizontal strip of liked users, followed by section rows for hot and
 * recommended live items. The base list's refresh asks requestCustomeRefreshObservable for the
 * home live feed and hands the result to onRefreshSuccess, which appends heading and content rows
 * to dataList. Separately, loadDataFromServer fills only the user strip, and the refresh icon
 * reruns just that strip load. initializeView must run before either callback, because it creates
 * the adapters those callbacks notify.
 */
package com.dorvoza.ui.home;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LikeGridHomeAdapter;
import com.dorvoza.adpater_t.MultiAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.MultiBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.home.contact.PeopleHubAct;
import com.dorvoza.ui.home.read.ReadTabAct;
import com.dorvoza.ui.livetys.live.LiveTabAct;
import com.dorvoza.ui.livetys.meeting.MeetingCalendarActivity;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class HomeRecommendFragment extends BaseListFragment<LiveModel, MultiBean>
        implements View.OnClickListener {
    private TextView tvMenu1;
    private TextView tvMenu2;
    private TextView tvMenu3;
    private TextView tvMenu4;
    private LinearLayout llMore;
    private ImageView ivRefresh;
    private RecyclerView rvCommonRefresh;
    private Animation operatingAnim;
    private LikeGridHomeAdapter likeListAdapter;
    private UserModel userModel;
    /**
     * Backing list of likeListAdapter; it is cleared and refilled in place so the adapter keeps
     * pointing at the same list object.
     */
    private List<UserBean> likeList = new ArrayList<>();
    /**
     * Hot and recommended lists are handed by reference into MultiBean rows and reused on each
     * refresh.
     */
    private List<LiveBean> hotBeanList=new ArrayList<>();
    private List<LiveBean> tjBeanList=new ArrayList<>();
    /**
     * Stores param1 in the arguments bundle under the key "cateId".
     */
    public static HomeRecommendFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("cateId", param1);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_recommend};
    }

    @Override
    protected void initializeVariate() {
        mModel=new LiveModel(activity,this);
        userModel=new UserModel(activity,this);
    }

    @Override
    protected void initializeNavigation() {
        setNoLoadMore();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // Inflated with no parent because the header is attached through adapter.addHeaderView
        // rather than a layout container.
        View header= View.inflate(activity,R.layout.header_recommend,null);
        tvMenu1=bindViewById(header,R.id.tvMenu1);
        tvMenu2=bindViewById(header,R.id.tvMenu2);
        tvMenu3=bindViewById(header,R.id.tvMenu3);
        tvMenu4=bindViewById(header,R.id.tvMenu4);
        llMore=bindViewById(header,R.id.llMore);
        ivRefresh=bindViewById(header,R.id.ivRefresh);
        rvCommonRefresh=bindViewById(header,R.id.rvCommonRefresh);
        tvMenu1.setOnClickListener(this);
        tvMenu2.setOnClickListener(this);
        tvMenu3.setOnClickListener(this);
        tvMenu4.setOnClickListener(this);
        llMore.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        // The adapter wraps dataList, the same list that onRefreshSuccess appends rows to.
        adapter=new MultiAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(header);
        likeListAdapter=new LikeGridHomeAdapter(likeList);
        // Vertical scrolling is disabled and nested scrolling is turned off below, so the strip
        // only scrolls sideways while the outer list handles vertical scrolling.
        LinearLayoutManager manager=new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCommonRefresh.setNestedScrollingEnabled(false);
        rvCommonRefresh.setLayoutManager(manager);
        rvCommonRefresh.setAdapter(likeListAdapter);

        operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_image);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator keeps the refresh icon's rotation at a constant speed instead of
        // easing in and out.
        operatingAnim.setInterpolator(lin);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String,String> params=new HashMap<>();
        // The same stored user id is sent as both user_id and login_user_id.
        params.put("user_id",mDataManager.readTempData("user_id"));
        params.put("login_user_id",mDataManager.readTempData("user_id"));
        userModel.requestLikeUseList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                likeList.clear();
                // Takes the "object" field of the response as a JSON array of UserBean.
                likeList.addAll(JSONArray.parseArray(responseOriginal.getString("object"),UserBean.class));
                likeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is a map the base class holds across refreshes, so these puts overwrite the
        // previous values rather than adding keys.
        params.put("org_id",mDataManager.readTempData("org_id"));
        params.put("user_id",mDataManager.readTempData("user_id"));
        return mModel.requestHomeLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Rows are always added in the order heading, content, heading, content. For example, an
        // empty hot list and three recommended items give: heading "热门", a type 17 row, heading
        // "推荐", then a type 22 row carrying the three items.
        dataList.add(new MultiBean(1,"热门"));
        // Reads the responseJson field, not the response argument, and parses each array twice:
        // once to test for emptiness and once to copy.
        if(!JSONArray.parseArray(responseJson.getString("home_hot_live"),LiveBean.class)
                .isEmpty()){
            hotBeanList.clear();
            hotBeanList.addAll(JSONArray.parseArray(responseJson.getString("home_hot_live"),LiveBean.class));
            dataList.add(new MultiBean(22,hotBeanList));
        }else {
            dataList.add(new MultiBean(17));
        }
        dataList.add(new MultiBean(1,"推荐"));
        if(!JSONArray.parseArray(responseJson.getString("home_tj_live"),LiveBean.class)
                .isEmpty()){
            tjBeanList.clear();
            tjBeanList.addAll(JSONArray.parseArray(responseJson.getString("home_tj_live"),LiveBean.class));
            dataList.add(new MultiBean(22,tjBeanList));
        }else {
            dataList.add(new MultiBean(17));
        }
        adapter.notifyDataSetChanged();
        // The 592 refresh event is posted only when currentAction equals 1.
        if (currentAction == 1) {
            EventBus.getDefault().post(new EventRefresh(592));
        }
    }
    @Override
    protected void onRefreshFail(String error) {

    }
    @Override
    public void onClick(View v) {
        // Both tvMenu1 and ivRefresh check login first. A guest tapping tvMenu1 is sent to login
        // selection, while a guest tapping ivRefresh, or llMore, only gets a toast.
        switch (v.getId()) {
            case R.id.tvMenu1:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                }else {
                    gotoActivity(PeopleHubAct.class);
                }
                break;
            case R.id.tvMenu2:
                gotoActivity(LiveTabAct.class);
                break;
            case R.id.tvMenu3:
                gotoActivity(MeetingCalendarActivity.class);
                break;
            case R.id.tvMenu4:
                gotoActivity(ReadTabAct.class);
                break;
            case R.id.llMore:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                }
                break;
            case R.id.ivRefresh:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                }else {
                    if (operatingAnim != null) {
                        // The spin starts before the reload, and the null check guards against a
                        // click arriving before initializeView has loaded the animation.
                        ivRefresh.startAnimation(operatingAnim);
                    }
                    loadDataFromServer();
                }
                break;
        }
    }
}
