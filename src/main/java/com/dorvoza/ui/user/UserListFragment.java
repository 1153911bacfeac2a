/*
 * Shows a list of users whose source is chosen by a page-type string passed in the fragment
 * arguments: the logged-in user's fans or followings, another user's fans or followings, the
 * participants of a live session, or search results. The base list fragment builds each request
 * through requestCustomeRefreshObservable, and onRefreshSuccess appends the parsed UserBeans to
 * the shared dataList that the adapter displays. Follow and unfollow clicks go through the model's
 * add and delete focus requests, update the bean's gz_id and post EventRefresh messages. For the
 * participant page a header holding a second list is filled by loadDataFromServer, and
 * registration in onCreate lets onMessageEvent swap the search keyword and restart loading.
 */
package com.dorvoza.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.UserListAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class UserListFragment extends BaseListFragment<UserModel, UserBean> {
    /**
     * Selects the request branch, the adapter mode and whether the participant header is added;
     * every use calls equals or switch on it, so it must be non-null.
     */
    String type;
    /**
     * id is a user id or a live id depending on type; keyword is set only for the search page.
     */
    private String id, keyword;
    /**
     * Inflated only for the participant page and later searched for the nested speaker list.
     */
    View header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscriber method below is registered
        // for the fragment's whole life.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    /**
     * @param type 页面类型
     */
    public static UserListFragment newInstance(String type) {
        // Leaves id and keyword absent, so initializeVariate reads them as null; fits the types
        // that take the user id from temp data instead.
        Bundle args = new Bundle();
        args.putString("type", type);
        UserListFragment fragment = new UserListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @param type 页面类型
     * @param id   用户id、直播id，搜索时为关键词
     */
    public static UserListFragment newInstance(String type, String id) {
        Bundle args = new Bundle();
        args.putString("type", type);
        // The second argument goes under a different key by type: newInstance("搜索", "abc") stores
        // keyword "abc", while newInstance("TA的关注", "42") stores id "42" and no keyword.
        if (type.equals("搜索")) {
            args.putString("keyword", id);
        } else {
            args.putString("id", id);
        }
        UserListFragment fragment = new UserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        // Without arguments all three fields stay null, and the later equals and switch calls on
        // type would throw a NullPointerException.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            id = getArguments().getString("id");
            keyword = getArguments().getString("keyword");
        }
        // The same model serves the paged refresh requests and the direct follow, unfollow and
        // speaker-list requests.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {

    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the base class's dataList, so appends in onRefreshSuccess and removals
        // in the unfollow callback show up after notifyDataSetChanged.
        adapter = new UserListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        ((UserListAdapter) adapter).setType(type);
        // The keyword is handed to the adapter only when non-blank, which in practice means the
        // search page.
        if (!StringUtil.isBlank(keyword))
        ((UserListAdapter) adapter).setKeyword(keyword);
        ((UserListAdapter) adapter).setOnFocusClickListener(new UserListAdapter.OnFocusClickListener() {
            @Override
            public void onFocusClicked(String id, UserBean bean) {
                // Visitors get a reminder toast and no request is sent.
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                    return;
                }
                // On this page every row is a followed user, so a click always asks to confirm an
                // unfollow and success removes the row; other pages decide by bean.isFocus().
                if (type.equals("我的关注")) {
                    new UIAlertDialog(activity).builder().setMsg("您是否要取消与此人的关注关系")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                Map<String, String> params = new HashMap<>();
                                // The delete request uses the id given by the adapter's click
                                // callback, not a field read from the bean.
                                params.put("id", id);
                                mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("取消关注成功");
                                        // Removing before the empty check means deleting the last
                                        // row shows the no-data layout; with 3 rows, removal
                                        // leaves 2 and the event below carries "2".
                                        dataList.remove(bean);
                                        if (dataList.isEmpty()) {
                                            adapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                        }
                                        bean.setGz_id("0");
                                        adapter.notifyDataSetChanged();
                                        // Carries the new list size as a string together with the
                                        // page type.
                                        EventBus.getDefault().post(new EventRefresh<>(528, dataList.size() + "", type));
                                        EventBus.getDefault().post(new EventRefresh<>(518));
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }).show();
                } else {
                    // A true result sends an add-focus request; false asks for confirmation and
                    // sends a delete.
                    if (bean.isFocus()) {

                        Map<String, String> params = new HashMap<>();
                        params.put("m_user_id", mDataManager.readTempData("user_id"));
                        // The followed user's id comes from b_user_id when that is non-blank,
                        // otherwise from user_id.
                        if (!StringUtil.isBlank(bean.getB_user_id()))
                            params.put("b_user_id", bean.getB_user_id());
                        else params.put("b_user_id", bean.getUser_id());

                        params.put("org_id", mDataManager.readTempData("org_id"));
                        // The type value is fixed at "2" for every add-focus request here.
                        params.put("type", "2");
                        mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Stores the gz_id returned by the request on the bean before
                                // redrawing, so the row reflects the new follow state.
                                bean.setGz_id(responseObject.getString("gz_id"));
                                EventBus.getDefault().post(new EventRefresh<>(518));
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    } else {
                        new UIAlertDialog(activity).builder().setMsg("您是否要取消与此人的关注关系？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v -> {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("id", id);
                                    mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            if (dataList.isEmpty()) {
                                                adapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                            }
                                            // Unlike the branch above, the row stays in dataList;
                                            // only its gz_id is reset to "0", so the posted size
                                            // is the unchanged list size.
                                            bean.setGz_id("0");
                                            adapter.notifyDataSetChanged();
                                            EventBus.getDefault().post(new EventRefresh<>(528, dataList.size() + "", type));
                                            EventBus.getDefault().post(new EventRefresh<>(518));
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }).show();
                    }
                }
            }
        });
        // The header must be added here because loadDataFromServer later looks up rvPeople inside
        // it.
        if (type.equals("参与名单")) {
            header = View.inflate(activity, R.layout.header_live_join, null);
            adapter.addHeaderView(header);
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Only the participant page loads anything here; the other types rely solely on the
        // refresh observable.
        if (type.equals("参与名单")) {
            Map<String, String> params = new HashMap<>();
            params.put("live_id", id);
            params.put("user_id", mDataManager.readTempData("user_id"));
            mModel.requestLiveGuestList(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    List<UserBean> userBeanList = new ArrayList<>();
                    // The speakers come from the "object" field of the raw response, and a new
                    // adapter in "主讲人" mode is built on every load.
                    userBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                    RecyclerView rvPeople = bindViewById(header, R.id.rvPeople);
                    rvPeople.setLayoutManager(new LinearLayoutManager(activity));
                    UserListAdapter adapter = new UserListAdapter(userBeanList);
                    adapter.setType("主讲人");
                    rvPeople.setAdapter(adapter);
                    // Scrolls back to the top once the header list has been filled.
                    gotoTop();
                    adapter.setOnFocusClickListener(new UserListAdapter.OnFocusClickListener() {
                        @Override
                        public void onFocusClicked(String id, UserBean bean) {
                            // Repeats the follow logic for header rows but only redraws the local
                            // adapter; it posts no events and never removes rows.
                            if (!mDataManager.isLogin()) {
                                mDataManager.showToast(getString(R.string.remind_vistor));
                                return;
                            }
                            if (bean.isFocus()) {

                                Map<String, String> params = new HashMap<>();
                                params.put("m_user_id", mDataManager.readTempData("user_id"));
                                if (!StringUtil.isBlank(bean.getB_user_id()))
                                    params.put("b_user_id", bean.getB_user_id());
                                else params.put("b_user_id", bean.getUser_id());

                                params.put("org_id", mDataManager.readTempData("org_id"));
                                params.put("type", "2");
                                mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        bean.setGz_id(responseObject.getString("gz_id"));
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            } else {
                                new UIAlertDialog(activity).builder().setMsg("您是否要取消与此人的关注关系？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", v -> {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("id", id);
                                            mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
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
                        }
                    });
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // login_user_id is added for every type; each branch then adds its own keys, and put
        // replaces any earlier value under the same key.
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        Observable<ResponseBody> observable = null;
        // A type not listed below leaves the observable null, and null is returned as is.
        switch (type) {
            case "我的粉丝":
            case "粉丝发起聊天":
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "1");//粉丝列表
                observable = mModel.requestUserList(params);
                break;
            case "我的关注":
            case "关注发起聊天":
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "2");//关注列表
                observable = mModel.requestUserList(params);
                break;
            case "TA的粉丝":
                // The "TA" pages query the viewed user's id from the arguments instead of the
                // logged-in user's id.
                params.put("user_id", id);
                params.put("type", "1");//粉丝列表
                observable = mModel.requestUserList(params);
                break;
            case "TA的关注":
                params.put("user_id", id);
                params.put("type", "2");//关注列表
                observable = mModel.requestUserList(params);
                break;
            case "参与名单":
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("live_id", id);
                observable = mModel.requestJoinUserList(params);
                break;
            case "搜索":
                // The keyword here may have been replaced by onMessageEvent since the fragment was
                // created.
                params.put("search_content", keyword);
                observable = mModel.requestUserSearchList(params);
                break;
        }
        return observable;
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The parsed page is appended to dataList, not swapped in.
        dataList.addAll(JSONArray.parseArray(response, UserBean.class));
        adapter.notifyDataSetChanged();
        // Posts the base class's totalCount as a string together with the page type.
        EventBus.getDefault().post(new EventRefresh<>(528, totalCount + "", type));
    }

    @Override
    protected void onRefreshFail(String error) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 585 is handled: its value becomes the keyword, the adapter gets the type and
        // keyword again, and resetRefresh starts a new load whose search request sends the new
        // keyword as search_content.
        if (event.getFlag() == 585) {
            keyword = event.getValue();
            ((UserListAdapter) adapter).setType(type);
            ((UserListAdapter) adapter).setKeyword(keyword);
            resetRefresh();
        }
    }
}
