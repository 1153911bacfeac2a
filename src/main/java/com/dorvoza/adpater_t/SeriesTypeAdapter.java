/*
 * Shows series categories in the item_gv_series_type cell: a round image, the title, a line with
 * series and session counts, and a tag shown only for recommended entries. Tapping a cell opens
 * SeriesListAct for that category. It passes the category's title and id under "title" and
 * "typeId", along with a fixed "from" value.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.SeriesTypeBean;
import com.dorvoza.ui.series.SeriesListAct;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class SeriesTypeAdapter extends BaseQuickAdapter<SeriesTypeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.flRecommendTag)
    FrameLayout flRecommendTag;


    public SeriesTypeAdapter(@Nullable List dataList) {
        super(R.layout.item_gv_series_type, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesTypeBean bean) {
        setOnItemClickListener(this);
        ivImage.loadCircleImage(bean.getImg_path());
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        // Built by string concatenation of the two counts, so a theme_count of 3 and a live_count
        // of 12 give "3个系列  共12场".
        tvCount.setText(bean.getTheme_count() + "个系列  共" + bean.getLive_count() + "场");
        // Only the exact string "2" shows the tag; a blank or any other value hides it.
        if(!StringUtil.isBlank(bean.getIs_recommend()) && bean.getIs_recommend().equals("2")) {
            mDataManager.setViewVisibility(flRecommendTag, true);
        } else {
            mDataManager.setViewVisibility(flRecommendTag, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SeriesTypeBean bean = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("from", "分类");
        bundle.putString("title", bean.getTitle());
        bundle.putString("typeId", bean.getId());
        gotoActivity(SeriesListAct.class, bundle);
    }
}
