/*
 * Lists messages related to the current user's reads. Each refresh posts request code "U0903" with
 * the stored user_id through the generic ApiService post. The response is parsed as a JSON array
 * of ReadMessageBean, appended to dataList and shown by ReadMessageAdapter.
 */
package com.dorvoza.ui.home.read;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.ReadMessageAdapter;
import com.dorvoza.api.ApiService;
import com.dorvoza.bean.ReadMessageBean;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * ReadTabAct tab "与我相关": news about my reads (likes, comments, recommendations; request code
 * "U0903", paged). The adapter links the user or team and the read inside each line.
 */
public class ReadMessageFrag extends BaseListFragment<UserModel, ReadMessageBean> {
    /**
     * Package-private, so other classes in this package can use the same request code.
     */
    static final String CODE_READ_MESSAGE_LIST = "U0903";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // The text shown when the list comes back empty.
        setNoDataDes("暂无相关消息");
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
        adapter = new ReadMessageAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The request code selects this list on the shared post endpoint. user_id is read from
        // temp data on every refresh, so it follows whoever is logged in at that moment.
        params.put("requestCode", CODE_READ_MESSAGE_LIST);
        params.put("user_id", mDataManager.readTempData("user_id"));
        return ZnzRetrofitUtil.getInstance().createService(ApiService.class).post(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The parsed rows are appended to dataList and the adapter is notified to redraw.
        dataList.addAll(JSONArray.parseArray(response, ReadMessageBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
