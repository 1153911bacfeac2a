/*
 * Shows one kind of user list, chosen by the type argument, and lets the viewer follow or unfollow
 * each row. initializeVariate reads type and id from the arguments set by newinstance; those
 * values must be in place before requestCustomeRefreshObservable runs, because its switch depends
 * on them. The refresh observable picks the request and its parameters by type. onRefreshSuccess
 * appends the parsed UserBean rows and posts an EventRefresh with flag 528 carrying the row count
 * and type. Follow clicks pass login and limit checks first, then run add or delete requests whose
 * callbacks update the row's gz_id and redraw the adapter.
 */
package com.dorvoza.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.UserListAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * @description 类描述: 用户列表
 */
public class UserListFragment extends BaseListFragment<UserModel, UserBean> {

    /**
     * Compared against fixed strings both in click handling and in the refresh switch, so it must
     * be non-null before either runs; a switch on a null String throws.
     */
    String type;
    /**
     * Holds a user id for the "他的粉丝" and "他的关注" lists and a live id for "直播报名列表"; it stays null
     * when the one-argument factory was used.
     */
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * Stores no id, so it only suits types that read the logged-in user_id from temp data.
     */
    public static UserListFragment newinstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        UserListFragment fragment = new UserListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * 可使用不同的参数，直播报名列表需要获取live_id
     */
    public static UserListFragment newinstance(String type,String id) {
        // Also stores id, which initializeVariate reads back into the id field.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        UserListFragment fragment = new UserListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        // When the fragment is built without arguments, type and id stay null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            id = getArguments().getString("id");
        }
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The adapter wraps this same dataList instance, so later add or remove calls on dataList
        // appear after notifyDataSetChanged.
        adapter = new UserListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        ((UserListAdapter) adapter).getType(type);
        ((UserListAdapter) adapter).setOnFocusClickListener(new UserListAdapter.OnFocusClickListener() {
            @Override
            public void onFocusClicked(String id, UserBean bean) {
                // A guest is sent to the login screen. A logged-in user only goes on when
                // handleUserLimint returns false.
                if (mDataManager.isLogin()) {
                    if (!DorvozaUtils.handleUserLimint(activity)){
                        // On "我的关注" every click leads to an unfollow confirmation, with no follow
                        // path.
                        if (type.equals("我的关注")) {
                            new UIAlertDialog(activity).builder().setMsg("确定取消关注他吗").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                                Map<String, String> params = new HashMap<>();
                                // The id handed over by the adapter callback, not the user id,
                                // names the record to delete.
                                params.put("id", id);
                                mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseObject) {
                                        super.onSuccess(responseObject);
                                        // The row is removed before the count is posted, so a list
                                        // of 3 posts "2". Reaching 0 rows swaps in the no-data
                                        // view.
                                        dataList.remove(bean);
                                        if (dataList.isEmpty()) {
                                            adapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                        }
                                        // A gz_id of "0" is the value these handlers write once a
                                        // follow is removed.
                                        bean.setGz_id("0");
                                        adapter.notifyDataSetChanged();
                                        EventBus.getDefault().post(new EventRefresh(528, "" + dataList.size(), type));
                                        EventBus.getDefault().post(new EventRefresh(518));
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                    }
                                });
                            }).show();

                        } else {
                            // When isFocus() is true, the click sends a follow request directly.
                            // Otherwise it asks for confirmation and deletes the follow record.
                            if (bean.isFocus()) {
                                Map<String, String> params = new HashMap<>();
                                params.put("m_user_id", mDataManager.readTempData("user_id"));
                                if (type.equals("直播报名列表")){//因为该列表的用户id不同意其他调用接口
                                    // For this list the target user is read from user_id rather
                                    // than b_user_id.
                                    params.put("b_user_id", bean.getUser_id());
                                }else {
                                    params.put("b_user_id", bean.getB_user_id());
                                }
                                params.put("org_id", mDataManager.readTempData("org_id"));
                                params.put("type", "2");
                                mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The gz_id parsed from the response through LiveBean is
                                        // stored on the row, so the adapter can redraw its follow
                                        // state.
                                        LiveBean liveBean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                                        bean.setGz_id(liveBean.getGz_id());
                                        EventBus.getDefault().post(new EventRefresh(518));
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                    }
                                });
                            } else {
                                new UIAlertDialog(activity).builder().setMsg("确定取消关注他吗").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("id", id);
                                    mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseObject) {
                                            super.onSuccess(responseObject);
                                            // In this branch the row stays in dataList and only
                                            // its gz_id is reset, so the posted size does not
                                            // change.
                                            if (dataList.isEmpty()) {
                                                adapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                            }
                                            bean.setGz_id("0");
                                            adapter.notifyDataSetChanged();
                                            EventBus.getDefault().post(new EventRefresh(528, "" + dataList.size(), type));
                                            EventBus.getDefault().post(new EventRefresh(518));
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            super.onFail(msg);
                                        }
                                    });
                                }).show();
                            }
                        }

                    }
                } else {
                    gotoActivity(LoginSelectActivity.class);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        Observable<ResponseBody> listObservable = null;
        // Each case fills the inherited params map. A type matching none of the five cases returns
        // a null observable.
        switch (type) {
            case "我的粉丝":
                // The "我的" lists use the logged-in user's id from temp data. Type "1" goes with
                // the fans cases and "2" with the follow cases.
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "1");
                listObservable = mModel.requestUserList(params);
                break;
            case "我的关注":
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "2");
                listObservable = mModel.requestUserList(params);
                break;
            case "他的粉丝":
                // The "他的" lists use the id passed to newinstance instead of the current user.
                params.put("user_id", id);
                params.put("type", "1");
                listObservable = mModel.requestUserList(params);
                break;
            case "他的关注":
                params.put("user_id", id);
                params.put("type", "2");
                listObservable = mModel.requestUserList(params);
                break;
            case "直播报名列表":
                // The join list sends both the current user and live_id, taken from id, to a
                // separate request.
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("live_id", id);
                listObservable = mModel.requestJoinUserList(params);
                break;
        }
        return listObservable;
    }

    @Override
    protected void onRefreshSuccess(String responseObject) {
        // The response is parsed as a JSON array of UserBean and appended to dataList.
        dataList.addAll(JSONArray.parseArray(responseObject, UserBean.class));
        adapter.notifyDataSetChanged();
        // Flag 528 with the size and type lets a host matching this type show the count, for
        // example 5 rows gives "我的粉丝(5)".
        EventBus.getDefault().post(new EventRefresh(528, "" + dataList.size(), type));
    }

    @Override
    protected void onRefreshFail(String msg) {

    }

}
