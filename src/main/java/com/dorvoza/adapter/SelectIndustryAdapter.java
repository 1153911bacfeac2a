/*
 * Shows CategoryCommonBean categories from item_lv_select_industry, writing each name into
 * tvContent. The llContainer background shows whether an item is checked. An optional type string
 * picks the text style: bold with text_color for "left", plain with bg_shaixuan_right for "right".
 * The style can be given in the constructor or changed later through setType, which redraws the
 * rows.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.CategoryCommonBean;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectIndustryAdapter extends BaseQuickAdapter<CategoryCommonBean, BaseViewHolder> {

    /**
     * Null or blank leaves the text style untouched; only "left" and "right" change it.
     */
    String type;

    public SelectIndustryAdapter(@Nullable List<CategoryCommonBean> dataList) {
        super(R.layout.item_lv_select_industry, dataList);
    }

    /**
     * Same as the one-argument constructor, but with the row style picked up front so no setType
     * call is needed.
     */
    public SelectIndustryAdapter(@Nullable List<CategoryCommonBean> dataList, String type) {
        super(R.layout.item_lv_select_industry, dataList);
        this.type = type;
    }
    /**
     * notifyDataSetChanged makes convert run again for every row, so the new style shows at once
     * instead of only on rows bound later.
     */
    public void setType(String type){
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommonBean item) {
        // "left" list shows bold text, "right" list plain text in its own color
        if (!StringUtil.isBlank(type)){
            // Any other value, such as "center", falls to default and leaves the earlier style in
            // place.
            switch (type){
                case "left":
                    // getPaint().setFakeBoldText draws bold text from the normal typeface instead
                    // of switching the font.
                    tvContent.getPaint().setFakeBoldText(true);
                    tvContent.setTextColor(mDataManager.getColor(R.color.text_color));
                    break;
                case "right":
                    tvContent.getPaint().setFakeBoldText(false);
                    tvContent.setTextColor(mDataManager.getColor(R.color.bg_shaixuan_right));
                    break;
                default:
                    break;
            }
        }

        mDataManager.setValueToView(tvContent, item.getName());

        // The background is set in both cases so a reused row does not keep an earlier checked
        // highlight.
        if(item.isChecked()){
            llContainer.setBackgroundColor(mDataManager.getColor(R.color.bg_shaixuan_selected));
        }else{
            llContainer.setBackgroundColor(mDataManager.getColor(R.color.bg_shaixuan_unselected));
        }
    }

    //================================================================================
    // bindView
    //================================================================================

    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.cbCheck)
    CheckBox cbCheck;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
}
