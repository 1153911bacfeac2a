/*
 * Shows OrganizationBean entries from item_lv_institutions, one name per row, and marks the
 * selected ones with a background color. Each row's look depends only on the item's name and its
 * isSelect flag. To move the highlight, a caller changes the flags and refreshes the adapter.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.OrganizationBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**所属机构和所属公司列表
 */

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {

    /**
     * The raw List type lets any list through at compile time; convert still expects
     * OrganizationBean items.
     */
    public OrganizationAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_institutions, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrganizationBean item) {
        mDataManager.setValueToView(tvContent, item.getName());
        // A color is set in both branches so a reused row does not keep the previous item's state.
        // For example, a row that showed a selected item and then shows an unselected one returns
        // to bg_shaixuan_unselected.
        if (item.isSelect()){
            tvContent.setBackgroundColor(mDataManager.getColor(R.color.bg_shaixuan_selected));
        }else {
            tvContent.setBackgroundColor(mDataManager.getColor(R.color.bg_shaixuan_unselected));
        }
    }

    //================================================================================
    // bindView
    //================================================================================

    @Bind(R.id.tvContent)
    TextView tvContent;
}
