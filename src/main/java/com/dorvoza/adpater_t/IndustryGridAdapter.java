/*
 * Shows PreferenceBean entries as checkboxes in the item_lv_industry_child layout, each displaying
 * the bean's name and writing its checked state back into the bean's select flag. The checkbox is
 * held in a field filled by the companion view binder, and the adapter registers itself as its own
 * item click listener, whose handler does nothing.
 */
package com.dorvoza.adpater_t;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.PreferenceBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class IndustryGridAdapter extends BaseQuickAdapter<PreferenceBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.cbContent)
    CheckBox cbContent;

    public IndustryGridAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_industry_child, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PreferenceBean bean) {
        setOnItemClickListener(this);
        cbContent.setText(bean.getName());
        // The old listener is removed first because the box may have shown another bean; otherwise
        // setChecked would fire it and write this bean's state into that earlier bean.
        cbContent.setOnCheckedChangeListener(null);
        cbContent.setChecked(bean.isSelect());
        cbContent.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setSelect(isChecked));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
