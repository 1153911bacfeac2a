/*
 * Shows each PreferenceBean as a checkbox labelled with its ind_name and keeps the bean's select
 * flag matched to the box.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.PreferenceBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class FavSettingGrideAdapter extends BaseQuickAdapter<PreferenceBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.cbContent)
    CheckBox cbContent;

    public FavSettingGrideAdapter(@Nullable List<PreferenceBean> dataList) {
        super(R.layout.item_gv_fav_setting, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferenceBean bean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(cbContent, bean.getInd_name());
        // The old listener is removed before setChecked. Otherwise setting this bean's state would
        // fire a listener still tied to an earlier bean and overwrite that bean's select flag.
        cbContent.setOnCheckedChangeListener(null);
        cbContent.setChecked(bean.isSelect());
        // Each tap writes the new state into the bean, so the selection stays in the list passed
        // to the constructor.
        cbContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setSelect(isChecked);
        });
    }

    /**
     * Left empty; selection is handled by the checkbox listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
