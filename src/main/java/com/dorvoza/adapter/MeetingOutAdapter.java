/*
 * Shows MeetingOutBean items as rows inflated from item_lv_meeting_out, putting each item's phone
 * number into the tvCall text view. The tvCall field is filled by MeetingOutAdapter$$ViewBinder,
 * so bind must have run before convert is called.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.MeetingOutBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MeetingOutAdapter extends BaseQuickAdapter<MeetingOutBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    /**
     * The list is handed to the base class together with the row layout id.
     */
    public MeetingOutAdapter(@Nullable List<MeetingOutBean> dataList) {
        super(R.layout.item_lv_meeting_out,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingOutBean item) {
        // The phone text is written straight to the bound field, not to a view taken from helper.
        tvCall.setText(item.getPhone());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    //================================================================================
    // bindView
    //================================================================================

    @Bind(R.id.tvCall)
    TextView tvCall;

}
