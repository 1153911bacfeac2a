/*
 * Shows a refreshable list of LiveBean items and lets the user switch an item's up_down state
 * after a confirmation dialog. initializeVariate reads page and id,
 * requestCustomeRefreshObservable turns them into LiveModel request parameters, and
 * onRefreshSuccess appends the parsed results and posts the first item's id over EventBus.
 * EventRefresh events received while the fragment is registered can restart the refresh, copy the
 * list into LiveManagerAct.liveBeanList, or toggle edit mode.
 */
package com.dorvoza.ui.live.vod;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.LiveListAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventGoto;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.unuse.LiveManagerAct;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class VodListFragment extends BaseListFragment<LiveModel, LiveBean> {

    /**
     * page picks the request ("推荐", "我的直播" or anything else), and id is sent as live_id only on
     * the "推荐" request, where it stays null if the one-argument factory was used.
     */
    private String page,id;
    private boolean isEdit;

    public static VodListFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        VodListFragment fragment = new VodListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static VodListFragment newInstance(String page, String id) {
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        args.putSerializable("id", id);
        VodListFragment fragment = new VodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        // Both values are stored with putSerializable but read back with getString, which works
        // because they are Strings.
        if (getArguments() != null) {
            page = getArguments().getString("page");
        }
        if (getArguments() != null) {
            id = getArguments().getString("id");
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
        adapter = new LiveListAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->{

            switch (view.getId()) {
                case R.id.tvOption:

                    Map<String, String> params = new HashMap<>();
                    final LiveBean liveBean = dataList.get(position);
                    params.put("live_id", liveBean.getId());
                    String msg;
                    // A current value of "1" requests "2", and any other value, including null,
                    // requests "1", with a dialog message that matches the requested change.
                    if("1".equals(dataList.get(position).getUp_down())){
                        params.put("up_down", "2");
                        msg = "是否确定下架";
                    }else {
                        params.put("up_down", "1");
                        msg = "是否确定上架";
                    }

                    new UIAlertDialog(activity).builder().setMsg(msg).setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {

                                // The request is sent only when the user confirms, and cancelling
                                // leaves params unused.
                                mModel.requestLiveStateOption(params, new ZnzHttpListener(){

                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The local bean is flipped the same way only after the
                                        // server reports success, so a failure leaves the row as
                                        // it was.
                                        if("1".equals(liveBean.getUp_down())){
                                            liveBean.setUp_down("2");
                                        }else {
                                            liveBean.setUp_down("1");
                                        }
                                        // The row is looked up again instead of reusing position,
                                        // because the list may have changed while the dialog or
                                        // request was pending, and a bean no longer present gives
                                        // -1, so nothing is redrawn.
                                        int index = dataList.indexOf(liveBean);
                                        if(index>=0){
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

                default:
                    break;
            }
        });


    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        Observable<ResponseBody> observable;
        // "推荐" uses the recommend endpoint with is_rec 1, and every other page, including a null
        // one, uses the plain list with type 2.
        if(!StringUtil.isBlank(page) && page.equals("推荐")){
            params.put("user_id", mDataManager.readTempData("user_id"));
            params.put("is_rec", "1");
            params.put("live_id", id);
            ((LiveListAdapter)adapter).setPage(page);
            observable = mModel.requestRecommendLiveList(params);
        }else{
            params.put("user_id", mDataManager.readTempData("user_id"));
            params.put("type", "2");
            if(!StringUtil.isBlank(page)){
                switch (page) {
                    // Only "我的直播" adds q_t 1, all up_down states and del_state_order 1, and it
                    // also hands its page to the adapter.
                    case "我的直播":
                        params.put("q_t", "1");
                        params.put("up_down", "ALL");
                        params.put("del_state_order", "1");
                        ((LiveListAdapter)adapter).setPage(page);
                        break;

                    default:
                        break;
                }
            }

            observable = mModel.requestLiveList(params);
        }

        return observable;
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed results are appended to whatever dataList already holds.
        dataList.addAll(JSONArray.parseArray(response, LiveBean.class));
        if(!dataList.isEmpty()){
            // The posted id belongs to the first item of the whole list, not of the new batch.
            EventBus.getDefault().post(new EventGoto(768, dataList.get(0).getId()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairing this with unregistration in onDestroy limits onMessageEvent to the fragment's
        // lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Each flag is tested separately, and 532 restarts the refresh.
        if (event.getFlag() == 532) {
            resetRefresh();
        }
        if (event.getFlag() == 548) {
            // On the "我的直播" page the loaded items are appended to the static
            // LiveManagerAct.liveBeanList.
            if(!StringUtil.isBlank(page) && page.equals("我的直播")){
                LiveManagerAct.liveBeanList.addAll(dataList);
            }
        }

        if (event.getFlag() == 549) {
            // The adapter receives each new isEdit value right after the flip.
            isEdit = !isEdit;
            ((LiveListAdapter)adapter).setEdit(isEdit);

        }


    }

}
