/*
 * Shows money records from a list of MoneyBean in rows of item_lv_mine_money_detail. convert
 * writes the amount, creation time and remark into the bound text views. It marks the type view
 * with a plus sign only when the record type is "1".
 */
package com.dorvoza.adapter.unuse;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.MoneyBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/*
*  账单记录adapter
*/
public class BillListAdapter extends BaseQuickAdapter<MoneyBean ,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvSource)
    TextView tvSource;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvType)
    TextView tvType;

    public BillListAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_mine_money_detail, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean item) {
        // The adapter registers itself as item click listener on every bind, but onItemClick below
        // has no body, so a row tap has no effect here.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvMoney,item.getMoney());
        mDataManager.setValueToView(tvTime,item.getCreate_time());
        mDataManager.setValueToView(tvSource,item.getRemark());
        // Any type other than "1" clears the text, so a recycled row shows no leftover sign.
        if(item.getType().equals("1")){
            mDataManager.setValueToView(tvType,"+");
        }else{
            tvType.setText(null);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view,int position) {
    }
}
