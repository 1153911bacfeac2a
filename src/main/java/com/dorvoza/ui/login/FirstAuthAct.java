/*
 * Shows a first-run preference screen with two grids: recommended industries, all ticked when they
 * load, and users to like. loadDataFromServer fetches both lists into the lists behind the
 * adapters built in initializeView, so initializeView must run first. Submitting follows each
 * listed user whose gz_id is "0", sends the ticked industries grouped by parent id, posts a
 * refresh event and closes the screen without waiting for any reply.
 */
package com.dorvoza.ui.login;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.adpater_t.IndustryGridAdapter;
import com.dorvoza.adpater_t.LikeGridAdapter;
import com.dorvoza.bean.PreferenceBean;
import com.dorvoza.bean.PreferenceListBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * des:首次授权界面
 */
public class FirstAuthAct extends BaseActivity<UserModel> {
    @Bind(R.id.rvIndustry)
    RecyclerView rvIndustry;
    @Bind(R.id.rvUser)
    RecyclerView rvUser;
    @Bind(R.id.llPreference)
    LinearLayout llPreference;
    @Bind(R.id.tvSection)
    TextView tvSection;
    @Bind(R.id.ivRefresh)
    ImageView ivRefresh;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    private Animation operatingAnim;

    /**
     * Backs industryGridAdapter. Each entry carries a pid, an id and a select flag, which are read
     * when the submitted preferences are built.
     */
    private List<PreferenceBean> industryList = new ArrayList<>();
    private IndustryGridAdapter industryGridAdapter;//领域列表适配器

    /**
     * Scratch list that handleFavSetting rebuilds on each submit and clears again after a
     * successful update.
     */
    private List<PreferenceListBean> preferenceList = new ArrayList<>();

    /**
     * Backs likeListAdapter and is walked on submit to decide which users get a follow request.
     */
    private List<UserBean> likeList = new ArrayList<>();
    private LikeGridAdapter likeListAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_industry_first, 1};
    }

    @Override
    protected void initializeVariate() {
        // The model also receives this activity, and every request below goes through mModel, so
        // it must be set before loadDataFromServer runs.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("用户偏好");
    }

    @Override
    protected void initializeView() {
        // Industries show four per row and liked users five per row. Both adapters wrap the same
        // list objects that the network callbacks later clear and refill, so notifyDataSetChanged
        // alone is enough to update the grids.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        industryGridAdapter = new IndustryGridAdapter(industryList);
        rvIndustry.setLayoutManager(layoutManager);
        rvIndustry.setAdapter(industryGridAdapter);

        likeListAdapter = new LikeGridAdapter(likeList);
        rvUser.setLayoutManager(new GridLayoutManager(activity, 5));
        rvUser.setAdapter(likeListAdapter);

        rotateImage();
    }

    public void rotateImage() {
        operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_image);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
    }

    @Override
    protected void loadDataFromServer() {
        // Two independent requests are started, and their replies may arrive in either order
        // because each callback touches only its own list and adapter.
        requestLikeUser();

        Map<String, String> params = new HashMap<>();
        // The stored user id is sent as login_user_id, and the reply's "object" field is parsed as
        // a JSON array of PreferenceBean.
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestIndustryRecommendList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing before adding keeps a repeated load from duplicating entries.
                industryList.clear();
                industryList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), PreferenceBean.class));
                for (PreferenceBean preferenceBean : industryList) {
                    // Every recommended industry starts ticked, so submitting without changes
                    // sends all of them in pre_list.
                    preferenceBean.setSelect(true);
                }
                industryGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void requestLikeUser() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestLikeUseList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                likeList.clear();
                likeList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                likeListAdapter.notifyDataSetChanged();
            }

            // On failure the call only falls through to the base listener, so likeList and the
            // grid keep their previous contents.
            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llPreference, R.id.ivRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                //关注
                for (UserBean userBean : likeList) {
                    // Only users whose gz_id equals "0" get a follow request, and a null gz_id
                    // would throw here. Each request carries the stored user as m_user_id, the
                    // listed user as b_user_id, the stored org id and type "2".
                    if (userBean.getGz_id().equals("0")) {
                        Map<String ,String> params = new HashMap<>();
                        params.put("m_user_id",mDataManager.readTempData("user_id"));
                        params.put("b_user_id",userBean.getUser_id());
                        params.put("org_id",mDataManager.readTempData("org_id"));
                        params.put("type","2");
                        // One request is sent per matching user, and replies are handled only by
                        // the base listener.
                        mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                }
                // handleFavSetting and the follow requests only start network calls, so event 518
                // is posted and the activity is finished before any reply arrives.
                handleFavSetting();
                EventBus.getDefault().post(new EventRefresh<>(518));
                finish();
                break;
        }
    }


    /**
     * Groups the ticked entries of industryList by parent id into one entry per pid, keeping the
     * order in which each pid first appears. For example, (pid 1, id 10), (pid 1, id 11) and
     * (pid 2, id 20) become [{industry_id 1, pre_industry_ids "10,11"}, {industry_id 2,
     * pre_industry_ids "20"}]. With nothing ticked, pre_list is sent as "[]".
     */
    private void handleFavSetting() {
        // Clearing first keeps entries left over from an earlier failed submit out of this one.
        preferenceList.clear();
        List<String> preIds = new ArrayList<>();
        String preference;
        for (PreferenceBean preferenceBean : industryList) {
            // Unticked entries are skipped entirely, so a pid whose children are all unticked
            // produces no entry.
            if (preferenceBean.isSelect() && !preIds.contains(preferenceBean.getPid())) {
                PreferenceListBean submitBean = new PreferenceListBean();
                submitBean.setIndustry_id(preferenceBean.getPid());
                preferenceList.add(submitBean);
                preIds.add(preferenceBean.getPid());
            }
        }

        for (PreferenceListBean bean : preferenceList) {
            String selectId = "";
            for (PreferenceBean preferenceBean : industryList) {
                if (preferenceBean.isSelect() && bean.getIndustry_id().equals(preferenceBean.getPid())) {
                    // Ids are joined as text, so with ids 10 and 11 under pid 1 the string grows
                    // to "10," and then to "10,11,".
                    selectId += preferenceBean.getId() + ",";
                }
            }

            // Every entry's pid was taken from a ticked entry, so at least one id matched and
            // selectId is never empty here. Removing the last character therefore always drops the
            // trailing comma.
            selectId = selectId.substring(0, selectId.length() - 1);
            bean.setPre_industry_ids(selectId);
        }
        // fastjson serialises the PreferenceListBean list to a JSON array string, which is logged
        // at error level and sent as the pre_list form value.
        preference = JSON.toJSONString(preferenceList);
        KLog.e(preference);

        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        params.put("pre_list", preference);
        mModel.requestInterestParentUpdate(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Event 537 is posted only on success, and on failure preferenceList stays filled
                // until the next submit clears it.
                EventBus.getDefault().post(new EventRefresh<>(537));

                preferenceList.clear();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
}
