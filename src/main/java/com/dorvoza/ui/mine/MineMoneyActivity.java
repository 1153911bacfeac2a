/*
 * Shows a balance header above a paged bill list. The balance comes only from the launching intent
 * and is not updated from the list responses. Each page is fetched through
 * requestCustomeRefreshObservable with the current user_id and appended in onRefreshSuccess.
 */
package com.dorvoza.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adapter.BillListAdapter;
import com.dorvoza.bean.MoneyBean;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * My wallet: extra "money" (the balance, absent before the profile loaded) in the header, and the
 * bill rows below (UserModel.requestBillList, paged; MoneyBean money/type/remark/create_time).
 */
public class MineMoneyActivity extends BaseListActivity<UserModel, MoneyBean> {
    /**
     * Balance text taken from the intent; it is null when the extra is absent.
     */
    private String money;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        money = getIntent().getStringExtra("money");
        setNoDataDes("暂无账单记录");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的钱包");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new BillListAdapter(dataList);
        View header = View.inflate(activity, R.layout.header_mine_money, null);
        TextView tvMoney = bindViewById(header, R.id.tvMoney);
        // A blank or missing balance shows "0.00". Any other string, for example "12.5", is shown
        // as given, without reformatting.
        mDataManager.setValueToView(tvMoney, StringUtil.isBlank(money) ? "0.00" : money);
        // The header is inflated with no parent and attached through the adapter before
        // setAdapter, so it scrolls together with the bills.
        adapter.addHeaderView(header);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // user_id is put into the inherited params map on every request, replacing the value put
        // there before.
        params.put("user_id", mDataManager.readTempData("user_id"));
        return mModel.requestBillList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed bills are appended to dataList, and the whole adapter is then redrawn.
        dataList.addAll(JSONArray.parseArray(response, MoneyBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
