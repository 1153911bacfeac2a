/*
 * Shows a list of suggested users and lets the viewer follow or unfollow each one from its row.
 * The base list class drives loading: it calls requestCustomeRefreshObservable for the request,
 * and onRefreshSuccess parses the response into dataList for LikeListAdapter. Each row's follow
 * state comes from its gz_id. Following stores the gz_id the server returns, and unfollowing sends
 * that id back, then resets it to "0". The activity registers with the event bus while alive, so
 * an EventRefresh with flag 518 reloads the list.
 */
package com.dorvoza.ui.home.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LikeListAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class LikeUserListAct extends BaseListActivity<UserModel, UserBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_with_title, 2};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("可能感兴趣的人");
        // The toolbar's search field cannot be edited here, so tapping search only opens
        // SearchCommonActivity.
        znzToolBar.setOnSearchClickListener(v -> gotoActivity(SearchCommonActivity.class));
        znzToolBar.setEnableEdit(false);
        znzToolBar.setSearchHint("搜索用户");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new LikeListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // One listener serves every row, and only the tvFocus child is handled. The bean is read
        // from dataList by position, so the adapter and dataList must stay in step.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            final UserBean bean = dataList.get(position);
            boolean isFocus;//状态值判断
            // The follow state is read from gz_id on each click, not cached: "0" parses to 0 and
            // means not followed, while any positive id such as "15" means followed.
            if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
                isFocus = true;
            } else {
                isFocus = false;
            }
            switch (view.getId()) {
                case R.id.tvFocus://加关注
                    if (!isFocus) {
                        Map<String, String> params = new HashMap<>();
                        // Both the current user and the organisation come from temp data saved
                        // elsewhere in the app.
                        params.put("m_user_id", mDataManager.readTempData("user_id"));
                        params.put("b_user_id", bean.getUser_id());
                        params.put("org_id", mDataManager.readTempData("org_id"));
                        params.put("type", "2");
                        mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Storing the returned gz_id flips this row to followed and gives
                                // a later unfollow the id it must send.
                                bean.setGz_id(responseObject.getString("gz_id"));
                                mDataManager.showToast("关注成功");
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    } else {
                        // Unfollowing needs the user to confirm in a dialog first; following needs
                        // no confirmation.
                        new UIAlertDialog(activity).builder().setMsg("确定取消关注TA吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v -> {
                                    Map<String, String> params = new HashMap<>();
                                    // The follow record is identified only by the gz_id stored on
                                    // the bean.
                                    params.put("id", bean.getGz_id());
                                    mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("取消关注成功");
                                            // Setting "0" makes the next tap on this row take the
                                            // follow branch again.
                                            bean.setGz_id("0");
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }).show();
                    }
                    break;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // This adds the current user id to the shared params map before every refresh request.
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        return mModel.requestLikeList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response is parsed as a JSON array of UserBean and added to the list the adapter
        // already holds.
        dataList.addAll(JSONArray.parseArray(response, UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy, so the activity only receives events
        // while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Only flag 518 triggers a reload, and any other flag is ignored.
            case 518:
                resetRefresh();
                break;
        }
    }
}
