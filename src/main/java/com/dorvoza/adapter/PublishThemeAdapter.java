/*
 * Shows TagBean topics in a grid from item_gv_publishtheme on the publish screen. Each cell
 * displays the tag title, and its text color and background show whether the tag is selected. The
 * selection itself lives in the TagBean isSelect flag. A caller toggles that flag and refreshes
 * the adapter to restyle the cells.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**发布观点界面话题列表
 */

public class PublishThemeAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    /**
     * The raw List type is accepted unchecked; convert still casts each item to TagBean.
     */
    public PublishThemeAdapter(@Nullable List dataList) {
        super(R.layout.item_gv_publishtheme, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        mDataManager.setValueToView(tvName, item.getTitle());

        // Both text color and background are set in each branch, so a reused cell fully drops its
        // old look. A selected tag gets red text on bg_focus; an unselected one gets text_gray on
        // line_gray.
        if (item.isSelect()){
            tvName.setTextColor(mDataManager.getColor(R.color.red));
            tvName.setBackgroundResource(R.drawable.bg_focus);
        }else{
            tvName.setTextColor(mDataManager.getColor(R.color.text_gray));
            tvName.setBackgroundResource(R.drawable.line_gray);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    //================================================================================
    // bindView
    //================================================================================

    @Bind(R.id.tvName)
    TextView tvName;
}
