/*
 * Lists money records as rows of the item_lv_mine_money_detail layout. For each record it writes
 * the amount, creation time, remark and a sign marker into the four bound text views through
 * mDataManager.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.MoneyBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvSource)
    TextView tvSource;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvTime)
    TextView tvTime;

    /**
     * The list goes straight to the base adapter as its data and may be null.
     */
    public BillListAdapter(@Nullable List data) {
        super(R.layout.item_lv_mine_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean bean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvMoney, bean.getMoney());
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        mDataManager.setValueToView(tvSource, bean.getRemark());
        // getType() must not be null, since equals is called on it. Type "1" shows a plus sign,
        // and any other value clears the view, so a reused row never keeps an old "+".
        if(bean.getType().equals("1"))
        {
            mDataManager.setValueToView(tvType, "+");
        }
        else
        {
            tvType.setText(null);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
