/*
 * Lists pending join requests for one circle and lets the user approve or reject each one. Each
 * refresh asks for members with state "1" for this circle and the current user, and parses the
 * circleUserList array from the reply into dataList. Tapping tvOption sends state 2 and tvOption2
 * sends state 3. On success the row is marked audited with its outcome, redrawn, and EventRefresh
 * 535 is posted.
 */
package com.dorvoza.ui.unuse.circle;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.AuditListAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CircleModel;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 申请列表
 */

public class CircleAuditListAcitivty extends BaseListActivity<CircleModel,UserBean>{

    /**
     * Circle id from the intent, sent as circle_id in both the list request and each audit
     * request.
     */
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_circle_audit, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel=new CircleModel(activity,this);
        if (getIntent().hasExtra("id")){
            id=getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("审批请求");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter=new AuditListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Rows already marked audited ignore taps, so a request is not decided twice from this
            // screen.
            if (!dataList.get(position).isAudited()){
                Map<String,String> params=new HashMap<>();
                params.put("id",dataList.get(position).getId());
                params.put("circle_id",id);
                switch (view.getId()) {
                    //同意
                    case R.id.tvOption:
                        params.put("state","2");
                        break;
                    //拒绝
                    case R.id.tvOption2:
                        params.put("state","3");
                        break;
                    default:
                        break;
                }
                mModel.requestCircleAudit(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The tapped view and position are captured by the callback, so the row's
                        // flags are set to match the state that was sent.
                        switch (view.getId()) {
                            //同意
                            case R.id.tvOption:
                                params.put("state","2");
                                dataList.get(position).setYes(true);
                                dataList.get(position).setAudited(true);
                                break;
                            //拒绝
                            case R.id.tvOption2:
                                params.put("state","3");
                                dataList.get(position).setYes(false);
                                dataList.get(position).setAudited(true);
                                break;
                            default:
                                break;
                        }
                        // Only the changed row is redrawn.
                        adapter.notifyItemChanged(position);
                        EventBus.getDefault().post(new EventRefresh<>(535));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("circle_id",id);
        //审核状态（1：待审核   2：已同意  3：已拒绝）
        params.put("user_id",mDataManager.readTempData("user_id"));
        params.put("state","1");
        return mModel.requestMemberList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Reads circleUserList from responseJson, not from the response argument, and appends the
        // parsed users to dataList.
        dataList.addAll(JSONArray.parseArray(responseJson.getString("circleUserList"),UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

}
