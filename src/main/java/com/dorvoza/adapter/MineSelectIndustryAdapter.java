/*
 * Shows FavBean items as rows from item_lv_mine_select_industry, writing each item's name into
 * tvIndustry through mDataManager. The tvIndustry field is set by the matching view binder and
 * must be bound first. The adapter registers itself as its own item click listener each time a row
 * is bound.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.FavBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MineSelectIndustryAdapter extends BaseQuickAdapter<FavBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    public MineSelectIndustryAdapter(@Nullable List<FavBean> dataList) {
        super(R.layout.item_lv_mine_select_industry, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, FavBean item) {
        // This repeats for every row, so the listener is reassigned on each bind rather than once
        // in the constructor.
        setOnItemClickListener(this);

        // The name goes through mDataManager instead of a plain setText, matching how the other
        // adapters fill text.
        mDataManager.setValueToView(tvIndustry, item.getName());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    //================================================================================
    // bindView
    //================================================================================

    @Bind(R.id.tvIndustry)
    TextView tvIndustry;
}
