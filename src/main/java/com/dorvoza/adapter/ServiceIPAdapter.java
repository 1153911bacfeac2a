/*
 * Shows a list of plain strings, one per row, from item_lv_service_ip, passing each string into
 * tvContent through mDataManager. No other state is kept.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ServiceIPAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Any list is accepted through the raw type, but convert needs String elements.
     */
    public ServiceIPAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_service_ip, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item itself is the display text, since no bean wraps it.
        mDataManager.setValueToView(tvContent, item);
    }

    //================================================================================
    // bindView
    //================================================================================

    @Bind(R.id.tvContent)
    TextView tvContent;
}
