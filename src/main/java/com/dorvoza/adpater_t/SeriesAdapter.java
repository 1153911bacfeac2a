/*
 * Binds series rows and handles their taps in one class. convert fills each row and sets this
 * adapter as its own item-click listener. onItemClick passes the tapped row's id in a Bundle to
 * the series live list screen. The count and price texts come from the two static helpers, which
 * turn blank server strings into "0".
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.ui.series.SeriesLiveListAct;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Series (theme) rows of SeriesListFrag: cover, name, description, counts and price. A tap opens
 * the lives of that series.
 */
public class SeriesAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public SeriesAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_series, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean bean) {
        // Called on every bind with the same listener, this adapter itself, rather than once in
        // the constructor.
        setOnItemClickListener(this);
        helper.loadLiveImage(R.id.ivImage, bean.getImg_path());
        helper.setText(R.id.tvTitle, bean.getTheme_name(), "");
        helper.setText(R.id.tvContent, bean.getDescription(), "");
        // With live_count "3" and meeting_count null, zero turns the null into "0", giving "路演3场
        // 会议0场".
        helper.setText(R.id.tvCount, "路演" + zero(bean.getLive_count()) + "场  会议" + zero(bean.getMeeting_count()) + "场");
        helper.setText(R.id.tvPrice, priceText(bean));
        // The badge shows only when is_recommend is exactly "2"; null or any other value hides it.
        helper.setVisible(R.id.tvRecommend, "2".equals(bean.getIs_recommend()));
    }

    /**
     * is_free "1" means charged; is_buy "2" means already bought.
     */
    static String priceText(SeriesBean bean) {
        // Any is_free other than "1", null included, counts as free before is_buy is looked at.
        // For example, is_free "1", is_buy "1" and free_money "" give "0¥".
        if (!"1".equals(bean.getIs_free())) {
            return "免费";
        }
        if ("2".equals(bean.getIs_buy())) {
            return "已订阅";
        }
        return zero(bean.getFree_money()) + "¥";
    }

    /**
     * Blank values read as "0", so counts and prices never print as empty text.
     */
    static String zero(String value) {
        return StringUtil.isBlank(value) ? "0" : value;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's SeriesBean id goes into the Bundle under the key "id".
        bundle.putString("id", getItem(position).getId());
        gotoActivity(SeriesLiveListAct.class, bundle);
    }
}
