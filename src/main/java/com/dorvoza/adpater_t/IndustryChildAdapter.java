/*
 * Shows a flat list of industry checkboxes and reports each toggle. convert detaches the old
 * listener, sets the box from the bean, and then attaches a listener that stores the new state on
 * the bean and forwards it to the optional CBStatusListener.
 */
package com.dorvoza.adpater_t;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorvoza.R;
import com.dorvoza.bean.IndustryChildBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class IndustryChildAdapter extends BaseQuickAdapter<IndustryChildBean, BaseViewHolder> {
    private CBStatusListener cbStatusListener;

    public IndustryChildAdapter(List<IndustryChildBean> dataList) {
        super(R.layout.item_lv_industry_child, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndustryChildBean bean) {
        CheckBox cbContent = helper.getView(R.id.cbContent);
        // Detaching first matters: a recycled box still carries the previous item's listener,
        // which would otherwise flip that item and notify the callback when setChecked runs.
        cbContent.setOnCheckedChangeListener(null);
        cbContent.setChecked(bean.isSelect());
        cbContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bean.setSelect(b);
                if (cbStatusListener != null) {
                    cbStatusListener.onChangeCheckBoxStatus(b);
                }
            }
        });
        helper.setText(R.id.cbContent, bean.getInd_name());
        helper.setChecked(R.id.cbContent, bean.isSelect());
    }

    public void setCbStatusListener(CBStatusListener cbStatusListener) {
        this.cbStatusListener = cbStatusListener;
    }

    /**
     * Receives the new checked state of whichever box was toggled, not the item itself.
     */
    public interface CBStatusListener {
        void onChangeCheckBoxStatus(boolean b);
    }
}
