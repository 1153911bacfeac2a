/*
 * Shows a scrollable list of ReadBean rows whose server request is picked by the "page" string
 * passed to newInstance; that string selects the UserModel call in requestCustomeRefreshObservable
 * and is also handed to ReadAdapter. Row taps, allowed only when logged in, either flip a row's
 * state between "2" and "3" or open a popup to shield similar recommendations or unfollow a user;
 * each action asks for confirmation before calling the model. EventBus handlers, registered in
 * onCreate and unregistered in onDestroy, refresh the list, switch the adapter's edit mode, change
 * the search keyword or patch counts on matching rows. The ivGoTop view, bound by ButterKnife in
 * onCreateView, appears once the list is scrolled and scrolls it back to the top.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.ReadAdapter;
import com.dorvoza.bean.ReadBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * UserModel is the type of mModel used for every request, and ReadBean is the element type of
 * dataList and of the parsed server response.
 */
public class ReadListFrag extends BaseListFragment<UserModel, ReadBean> {
    @Bind(R.id.ivGoTop)
    ImageView ivGoTop;
    /**
     * Compared against fixed strings in requestCustomeRefreshObservable; a switch on a null String
     * throws NullPointerException, so the arguments must supply it.
     */
    private String page;
    /**
     * Sent as org_group_ids for "团队荐读" and as user_id for "TA的荐读"; a blank value adds no filter.
     */
    private String userId;
    /**
     * Set only when created with page "搜索", and replaced later by event flag 585.
     */
    private String keyword;

    /**
     * userId and keyword stay null with this factory, so no filter is added to any request.
     */
    public static ReadListFrag newInstance(String page) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        ReadListFrag readListFrag = new ReadListFrag();
        readListFrag.setArguments(bundle);
        return readListFrag;
    }

    /**
     * The second argument is stored under "keyword" when page is "搜索" and under "userId"
     * otherwise; page.equals throws if page is null.
     */
    public static ReadListFrag newInstance(String page, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        if(page.equals("搜索"))
            bundle.putString("keyword", userId);
        else
            bundle.putString("userId", userId);
        ReadListFrag readListFrag = new ReadListFrag();
        readListFrag.setArguments(bundle);
        return readListFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_common_live};
    }

    @Override
    protected void initializeVariate() {
        // The model is created even when there are no arguments, so requests can still be made
        // with page left null.
        mModel = new UserModel(activity, this);
        if (getArguments() != null) {
            page = getArguments().getString("page");
            userId = getArguments().getString("userId");
            keyword = getArguments().getString("keyword");
        }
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
        // The adapter shares the dataList reference, so rows added to dataList show up after a
        // notify call without handing over a new list.
        adapter = new ReadAdapter(dataList);
        ((ReadAdapter) adapter).setPage(page);
        // A blank keyword is not passed on, so the adapter keeps whatever keyword it already had.
        if (!StringUtil.isBlank(keyword))
            ((ReadAdapter) adapter).setKeyword(keyword);
        rvRefresh.setAdapter(adapter);
        // The cast assumes rvRefresh already holds a LinearLayoutManager at this point, and the
        // listener below reuses this captured instance.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvRefresh.getLayoutManager();
        rvRefresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With first visible position 2 or more the button is shown; for example position
                // 1 hides it and position 2 shows it.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem >= 2) {
                    mDataManager.setViewVisibility(ivGoTop, true);
                } else {
                    mDataManager.setViewVisibility(ivGoTop, false);
                }
            }
        });

        ivGoTop.setOnClickListener(v -> rvRefresh.smoothScrollToPosition(0));

        // Visitors only get a toast; every action below needs a logged-in user.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!mDataManager.isLogin())
                mDataManager.showToast(getString(R.string.remind_vistor));
            else {
                // The tapped position is used directly as an index into dataList.
                ReadBean bean = dataList.get(position);
                switch (view.getId()) {
                    case R.id.tvOption:
                        // Filled by the state switch; states that return early never reach the
                        // dialog.
                        String msg = "";
                        Map<String, String> params = new HashMap<>();
                        params.put("id", bean.getId());
                        // only states 2 and 3 can be toggled; others show no dialog
                        switch (bean.getState() == null ? "" : bean.getState()) {
                            case "1":
                                return;
                            case "2":
                                params.put("state", "3");
                                msg = "是否确定下架";
                                break;
                            case "3":
                                params.put("state", "2");
                                msg = "是否确定上架";
                                break;
                            case "4":
                                return;
                            default:
                                return;
                        }
                        // The request is sent only from the positive button, so cancelling leaves
                        // both server and row unchanged.
                        new UIAlertDialog(activity).builder().setMsg(msg).setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                            mModel.requestReadStateOption(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The local state is flipped to mirror the request instead of
                                    // reloading; for example state "2" sent "3" and becomes "3",
                                    // then only this row is redrawn.
                                    if (bean.getState().equals("2")) {
                                        bean.setState("3");
                                    } else {
                                        bean.setState("2");
                                    }
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        }).show();
                        break;
                    case R.id.llCancel:
                        // The popup callback receives the chosen option as a string, and only the
                        // two cases below act on it.
                        PopupWindowManager.getInstance(activity).showReadCancel(view, activity, (type, values) -> {
                            Map<String, String> params2;
                            switch (type) {
                                case "屏蔽类似推荐":
                                    params2 = new HashMap<>();
                                    params2.put("user_id", bean.getTj_user_id());
                                    params2.put("login_user_id", mDataManager.readTempData("user_id"));
                                    // res decides which shield flag is sent: "1" and "2" add none,
                                    // "3" and "5" choose a group flag by tj_res, and "4" and "6"
                                    // set is_shield_group to "2".
                                    switch (bean.getRes()) {
                                        case "1":
                                            break;
                                        case "2":
                                            break;
                                        case "3":
                                        case "5":
                                            switch (bean.getTj_res()) {
                                                case "1":
                                                    params2.put("is_shield_fs_group", "2");
                                                    break;
                                                case "2":
                                                    params2.put("is_shield_my_group", "2");
                                                    break;
                                                case "3":
                                                    params2.put("is_shield_hy_group", "2");
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        case "4":
                                        case "6":
                                            params2.put("is_shield_group", "2");
                                        default:
                                            break;
                                    }
                                    // After a successful shield the whole list is reloaded through
                                    // resetRefresh rather than removing one row.
                                    new UIAlertDialog(activity).builder().setMsg("是否确定屏蔽类似推荐?").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                                        mModel.requestShield(params2, new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                resetRefresh();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        });
                                    }).show();
                                    break;
                                case "取消关注":
                                    // Unfollowing sends the row's gz_id, and a success shows a
                                    // toast and reloads the list.
                                    new UIAlertDialog(activity).builder().setMsg("您是否要取消与此人的关注关系？").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                                        Map<String, String> params1 = new HashMap<>();
                                        params1.put("id", bean.getGz_id());
                                        mModel.requestDeleteUserFocus(params1, new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                mDataManager.showToast("取消关注成功");
                                                resetRefresh();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        });
                                    }).show();
                                    break;
                                default:
                                    break;
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Left empty because loading goes through requestCustomeRefreshObservable.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is the inherited request map; put overwrites login_user_id on each call, so
        // repeated refreshes do not add duplicate keys.
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        Observable<ResponseBody> observable = null;
        // Each page string maps to one model call; an unmatched string falls through to the same
        // list as "全部荐读".
        switch (page) {
            case "发布管理":
                observable = mModel.requestReadMineList(params);
                break;
            case "全部荐读":
                observable = mModel.requestReadList(params);
                break;
            case "我的收藏":
                observable = mModel.requestReadFavList(params);
                break;
            case "团队荐读":
                // For this page userId holds group ids rather than a user id.
                if (!StringUtil.isBlank(userId))
                    params.put("org_group_ids", userId);
                observable = mModel.requestReadGroupList(params);
                break;
            case "TA的荐读":
                if (!StringUtil.isBlank(userId))
                    params.put("user_id", userId);
                observable = mModel.requestReadOnesList(params);
                break;
            case "搜索":
                // The search term comes from keyword, set at creation or by event flag 585.
                params.put("search_content", keyword);
                observable = mModel.requestReadSearchList(params);
                break;
            default:
                observable = mModel.requestReadList(params);
                break;
        }
        return observable;
    }


    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed rows are appended, not replacing what dataList already holds, and the full
        // adapter is then redrawn.
        dataList.addAll(JSONArray.parseArray(response, ReadBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    /**
     * Written only by the scroll listener and read right after to toggle ivGoTop.
     */
    private int firstVisibleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events keep arriving
        // through the fragment's whole life.
        EventManager.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ivGoTop is bound against the root view from the base class; onDestroyView unbinds it to
        // clear the field.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Handlers run on the main thread, so they can touch the adapter directly; the flag checks are
     * independent ifs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 560) {
            resetRefresh();
        }

        // Only switches the adapter's edit mode; no reload is started.
        if (event.getFlag() == 563) {
            ((ReadAdapter) adapter).setEdit(event.isBool());
        }


        // The keyword is stored even when blank and is then sent with the search request, but only
        // a non-blank one reaches the adapter.
        if (event.getFlag() == 585) {
            keyword = event.getValue();
            if (!StringUtil.isBlank(keyword))
                ((ReadAdapter) adapter).setKeyword(keyword);
            resetRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        if (event.getFlag() == 1287) {
            // Rows are matched by id against the event value; notifyDataSetChanged runs once for
            // each matching row.
            for (ReadBean readBean : dataList) {
                if (readBean.getId().equals(event.getValue())) {
                    // The message count is replaced by StringUtil.getNumUP applied to its current
                    // value.
                    readBean.setMsg_count(StringUtil.getNumUP(readBean.getMsg_count()));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (event.getFlag() == 1288) {
            for (ReadBean readBean : dataList) {
                if (readBean.getId().equals(event.getValue())) {
                    readBean.setLike_count(StringUtil.getNumUP(readBean.getLike_count()));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (event.getFlag() == 1289) {
            // This flag carries a whole bean, and only its collection count is copied onto rows
            // with the same id.
            ReadBean temp = (ReadBean) event.getBean();
            for (ReadBean readBean : dataList) {
                if (readBean.getId().equals(temp.getId())) {
                    readBean.setCollection_count(temp.getCollection_count());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
