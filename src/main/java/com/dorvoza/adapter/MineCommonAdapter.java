/*
 * Lists LiveBean items for the profile page using the item_gv_live row layout. convert takes no
 * data from the item; each time a row is bound, it only registers this adapter as its own item
 * click listener.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**我的页面只用展示直播模块标题栏和列表
 */

public class MineCommonAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    public MineCommonAdapter(@Nullable List<LiveBean> dataList) {
        super(R.layout.item_gv_live, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // Runs on every row bind, so the same listener is set again each time.
        setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
