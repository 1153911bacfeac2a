/*
 * Lists VIP levels, each as a label plus a check box whose state mirrors the bean's select flag,
 * so a selection change has to be made on the beans and then rebound.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.VIPLevelBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class VIPLevelAdapter extends BaseQuickAdapter<VIPLevelBean, BaseViewHolder> {
    @Bind(R.id.cbCheck)
    CheckBox cbCheck;
    @Bind(R.id.tvVIPLevel)
    TextView tvVIPLevel;

    public VIPLevelAdapter(@Nullable List<VIPLevelBean> dataList) {
        super(R.layout.item_lv_vip_level, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VIPLevelBean bean) {
        // Joins name, money and the yuan sign with no spaces, so a name "Gold" with money 100
        // reads "Gold100元".
        mDataManager.setValueToView(tvVIPLevel, bean.getName() + bean.getMoney() + "元");
        cbCheck.setChecked(bean.isSelect());
    }
}
