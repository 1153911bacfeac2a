/*
 * Shows a refreshable list of live meeting entries whose adapter, header and server request all
 * depend on the page string passed through newInstance. initializeVariate reads that string from
 * the arguments. initializeView then picks a two-column favorites grid or the plain meeting
 * adapter and sets up the header. requestCustomeRefreshObservable builds the list request from the
 * same string plus any org id received by event. Parsed rows land in the shared dataList, which
 * row actions edit in place once the server confirms, and event bus messages change the org
 * filter, toggle edit mode or mark a row signed up.
 */
package com.dorvoza.ui.live.meeting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.FavMeetingListAdapter;
import com.dorvoza.adapter.MeetingListAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.BorkerListActivity;
import com.dorvoza.ui.unuse.LiveManagerAct;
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
 * 会议列表Fragment
 */
public class MeetingListFragment extends BaseListFragment<LiveModel, LiveBean> {

    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.ivDown)
    ImageView ivDown;

    /**
     * Chooses the variant in every switch below; a blank value skips adapter setup, and a value no
     * request case names makes the refresh request null.
     */
    private String page;
    /**
     * Only the 分析师电话会议 request uses it, as fxs_user_id; it stays null when the one-argument
     * newInstance was used.
     */
    private String analysId;

    /**
     * Org id taken from the 0x213 refresh event; the 全部会议 request sends it as org_id, the 我的会议
     * request as code_org_id, and both leave it out while blank.
     */
    private String code_org_id;

    /**
     * Flipped by each 0x225 event and pushed to the adapter, so two events restore the original
     * mode.
     */
    private boolean isEdit;

    /**
     * The page goes into the argument Bundle rather than a field, because Android restores
     * arguments when it re-creates the fragment; initializeVariate reads it back.
     */
    public static MeetingListFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString("page", page);
        MeetingListFragment fragment = new MeetingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the analyst call list; analysId later becomes the fxs_user_id request parameter.
     */
    public static MeetingListFragment newInstance(String page, String analysId) {
        Bundle args = new Bundle();
        args.putString("page", page);
        args.putString("analysId", analysId);
        MeetingListFragment fragment = new MeetingListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_meetinglist, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        // Without arguments, page and analysId both stay null.
        if (getArguments() != null) {
            page = getArguments().getString("page");
            analysId = getArguments().getString("analysId");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeNavigation() {
    }


    @Override
    protected void initializeView() {

        // The favorites page gets a two-column grid and its own adapter; every other non-blank
        // page uses the meeting adapter and sets no layout manager here.
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "收藏会议":
                    GridLayoutManager manager = new GridLayoutManager(activity, 2);
                    adapter = new FavMeetingListAdapter(dataList);
                    rvRefresh.setLayoutManager(manager);
                    rvRefresh.setAdapter(adapter);
                    ((FavMeetingListAdapter) adapter).setOnDeleteFavClickListener(bean -> {
                        new UIAlertDialog(activity).builder().setMsg("确定删除该收藏吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v1 -> {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("id", bean.getSc_id());
                                    mModel.requestCollectDelete(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            dataList.remove(bean);
                                            if (dataList.isEmpty()) {
                                                adapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }).show();
                    });
                    break;
                default:
                    adapter = new MeetingListAdapter(dataList);
                    rvRefresh.setAdapter(adapter);
                    ((MeetingListAdapter) adapter).setPage(page);
                    // Only the tvOption child reacts; it switches the row between up_down 1 and 2
                    // on the server.
                    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                        switch (view.getId()) {
                            case R.id.tvOption:
                                Map<String, String> params = new HashMap<>();
                                // The row's bean is captured at click time and reused inside the
                                // later success callback.
                                final LiveBean liveBean = dataList.get(position);
                                params.put("live_id", liveBean.getId());
                                String msg;
                                // The request asks for the opposite of the current state. For
                                // example, a row with up_down 1 sends 2 and the dialog asks to
                                // take it down, while any other value, null included, sends 1.
                                if ("1".equals(dataList.get(position).getUp_down())) {//是否上下架（1是上架、2是下架 ）
                                    params.put("up_down", "2");
                                    msg = "是否确定下架";
                                } else {
                                    params.put("up_down", "1");
                                    msg = "是否确定上架";
                                }
                                new UIAlertDialog(activity).builder().setMsg(msg)
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", v1 -> {
                                            mModel.requestLiveStateOption(params, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    // The local bean is flipped by the same rule only
                                                    // after the server succeeds, so a failed call leaves
                                                    // the row as it was.
                                                    if ("1".equals(liveBean.getUp_down())) {//是否上下架（1是上架、2是下架 ）
                                                        liveBean.setUp_down("2");
                                                    } else {
                                                        liveBean.setUp_down("1");
                                                    }
                                                    // The position is looked up again because the list
                                                    // may have changed while the request was running; -1
                                                    // means the bean is gone, and then nothing is
                                                    // redrawn.
                                                    int index = dataList.indexOf(liveBean);
                                                    if (index >= 0) {
                                                        adapter.notifyItemChanged(index);
                                                    }
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            });
                                        }).show();
                                break;
                        }

                    });
                    break;
            }
        }
        // Only 全部会议 shows the clickable type row and its arrow. 我的会议 hides both, and other pages
        // keep the layout's default visibility.
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "全部会议":
                    tvType.setText("全部会议");
                    ivDown.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    break;
                case "我的会议":
                    tvType.setText("我的会议");
                    ivDown.setVisibility(View.GONE);
                    llType.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // user_id and type 3 go into the inherited params map for every page, and each case below
        // adds its own filters on top.
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "3");
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "全部会议":
                    // 全部会议 sends q_t 2 and adds org_id only after an org has been picked.
                    params.put("q_t", "2");
                    if (!StringUtil.isBlank(code_org_id)) {
                        params.put("org_id", code_org_id);
                    }
                    return mModel.requestLiveList(params);
                case "我的会议":
                    params.put("q_t", "1");
                    // 我的会议 sends q_t 1 plus has_join_meeting 1, with the picked org as
                    // code_org_id.
                    params.put("has_join_meeting", "1");
                    if (!StringUtil.isBlank(code_org_id)) {
                        params.put("code_org_id", code_org_id);
                    }
                    return mModel.requestLiveList(params);
                case "我的直播":
                    params.put("q_t", "1");
                    // 我的直播 asks for rows in any up_down state.
                    params.put("up_down", "ALL");
                    return mModel.requestLiveList(params);
                // Both 会议列表 and 收藏会议 fetch the favorites list through a new UserModel instead of
                // the live list.
                case "会议列表":
                case "收藏会议":
                    UserModel userModel = new UserModel(activity, this);
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("type", "3");
                    return userModel.requestMineFavList(params);
                case "分析师电话会议":
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("q_t", "2");
                    params.put("type", "3");
                    // analysId is null here if the one-argument factory built this fragment.
                    params.put("fxs_user_id", analysId);
                    return mModel.requestLiveList(params);
            }
        }
        // A blank or unmatched page produces no request.
        return null;
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed LiveBean rows are appended to dataList, and the whole adapter is redrawn.
        dataList.addAll(JSONArray.parseArray(response, LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class has inflated the layout, and the fragment
        // receives bus events only while its view exists; onDestroyView undoes both steps.
        ButterKnife.bind(this, rootView);
        EventManager.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {//eventbus 刷新
        // A 0x213 event carries an org choice. On 全部会议 a non-blank value becomes the label and its
        // id becomes code_org_id, and the list then reloads on every page.
        if (event.getFlag() == 0x213) {
            if (page.equals("全部会议") && !StringUtil.isBlank(event.getValue())) {
                mDataManager.setValueToView(tvType, event.getValue());
                code_org_id = event.getId();
            }
            resetRefresh();
        }
        // On 0x224, the 我的直播 list copies its current rows into the static list on LiveManagerAct.
        if (event.getFlag() == 0x224 && !StringUtil.isBlank(page) && page.equals("我的直播")) {
            LiveManagerAct.liveBeanList.addAll(dataList);
        }
        if (event.getFlag() == 0x225) {//编辑状态切换
            if (event.getFlag() == 0x225) {
                isEdit = !isEdit;
                ((MeetingListAdapter) adapter).setEdit(isEdit);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {//eventbus 刷新
        if (event.getFlag() == 0x500) {
            // A 0x500 event marks the matching row as signed up. indexOf finds it through the
            // bean's equals, and a bean not in the list is ignored.
            int position = dataList.indexOf(event.getBean());
            if (position >= 0) {
                dataList.get(position).setIs_signup("1");
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Only 全部会议 acts on the click: it opens the org picker and passes the current label as the
     * selected organization.
     */
    @OnClick(R.id.llType)
    public void onViewClicked() {
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "全部会议":
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "会议分类");
                    bundle.putString("title", "会议分类");
                    bundle.putString("organization", mDataManager.getValueFromView(tvType));
                    gotoActivity(BorkerListActivity.class, bundle);
                    break;
                case "我的会议":
                    break;
            }
        }
    }
}
