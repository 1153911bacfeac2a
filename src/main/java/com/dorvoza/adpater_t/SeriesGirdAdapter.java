/*
 * Shows a cover image and a series name per row and acts as its own item-click listener. A tap
 * puts that row's series id into a Bundle under "id" and opens the series live list screen, the
 * same hand-off SeriesAdapter makes.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.ui.series.SeriesLiveListAct;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Horizontal strip of the series I subscribed to (header of LiveListFrag "我的直播"): cover and
 * name; a tap opens that series' lives.
 */
public class SeriesGirdAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public SeriesGirdAdapter(List<SeriesBean> dataList) {
        super(R.layout.item_gv_series, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean bean) {
        // Set from convert rather than the constructor; each bind registers the same listener,
        // this adapter.
        setOnItemClickListener(this);
        helper.loadLiveImage(R.id.ivImage, bean.getImg_path());
        // The theme name is given with "" as the fallback text.
        helper.setText(R.id.tvTitle, bean.getTheme_name(), "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", getItem(position).getId());
        gotoActivity(SeriesLiveListAct.class, bundle);
    }
}
