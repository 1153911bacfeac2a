/*
 * Loads one series and hosts its live list, and also places the order when the series is bought.
 * Each successful detail reply stores the series in bean and retitles the page. The first reply
 * adds LiveListFrag with that bean, and later replies replace the fragment so it sees the updated
 * series. Buying goes from event 597 through buySeries, which needs a login and a loaded bean, to
 * UserModel.requestOrderAdd and then mDataManager.showOrder. Event 532 runs the detail load again.
 * The bus registration spans onCreate to onDestroy.
 */
package com.dorvoza.ui.series;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.livetys.LiveListFrag;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.FragmentUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * The lives of one series (extra "id": the series/theme id). The series is loaded first
 * (LiveModel.requestSeriesDetail), then LiveListFrag "系列直播" lists its lives. Buying a charged
 * series (EventRefresh 597 from the buy popup) places a series order (UserModel.requestOrderAdd
 * type 5) and hands it to the library's pay UI; the order stays unpaid unless a payment succeeds.
 */
public class SeriesLiveListAct extends BaseActivity<LiveModel> {
    /**
     * The "id" extra may be null. It is sent as an empty string in that case.
     */
    private String id;
    /**
     * Stays null until the first detail reply arrives. A null value both blocks buySeries and
     * marks that no fragment has been added yet.
     */
    private SeriesBean bean;
    /**
     * A second model is needed because mModel is a LiveModel and orders go through UserModel.
     */
    private UserModel userModel;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        userModel = new UserModel(activity, this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("系列直播");
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // A null id is replaced by an empty string, so the parameter map never carries a null
        // value.
        params.put("id", id == null ? "" : id);
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestSeriesDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The check is made before bean is overwritten, because afterwards it could no
                // longer tell the first reply from a reload.
                boolean first = bean == null;
                bean = JSONObject.parseObject(responseOriginal.getString("object"), SeriesBean.class);
                // A reply with no series object changes neither the title nor the fragment.
                if (bean == null) {
                    return;
                }
                setTitleName(bean.getTheme_name() == null ? "系列直播" : bean.getTheme_name());
                if (first) {
                    // On the first reply the fragment is added. Later replies take the else
                    // branch, so a reload never stacks a second list in the container.
                    FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), LiveListFrag.newInstance("系列直播", "全部", bean), R.id.container);
                } else {
                    // commitAllowingStateLoss does not throw if a reply arrives after the activity
                    // state was saved, while a plain commit would throw IllegalStateException
                    // there.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, LiveListFrag.newInstance("系列直播", "全部", bean))
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void buySeries() {
        // Visitors get a reminder toast and no order is created.
        if (!mDataManager.isLogin()) {
            mDataManager.showToast(getString(R.string.remind_vistor));
            return;
        }
        // A buy event that arrives before the series has loaded has no theme id to send, so it is
        // dropped.
        if (bean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        params.put("type", "5");
        params.put("theme_id", bean.getId());
        userModel.requestOrderAdd(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The order reply goes to the library's pay UI. This callback does not reload the
                // series; only flag 532 does that.
                mDataManager.showOrder(activity, responseObject, null);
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
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * 597: buy the series (from the buy popup of a charged series' live); 532: an order went
     * through, so the series (is_buy) is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 597) {
            buySeries();
        } else if (event.getFlag() == 532) {
            loadDataFromServer();
        }
    }
}
