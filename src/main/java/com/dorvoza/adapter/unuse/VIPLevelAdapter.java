/*
 * Renders VIP plan choices from VIPLevelBean rows. The label joins the name, the price and a yuan
 * suffix, and the check box mirrors the bean's select flag.
 */
package com.dorvoza.adapter.unuse;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.VIPLevelBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/*
 * vip套餐选择adapter
 */

public class VIPLevelAdapter extends BaseQuickAdapter<VIPLevelBean,BaseViewHolder>  {

    @Bind(R.id.tvVIPLevel)
    TextView tvVIPLevel;
    @Bind(R.id.cbCheck)
    CheckBox cbCheck;

    public VIPLevelAdapter(@Nullable List<VIPLevelBean> dataList) {
        super(R.layout.item_lv_vip_level, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPLevelBean item) {
        // A name "Gold" with money 30 shows "Gold30元", with no space between the parts.
        mDataManager.setValueToView(tvVIPLevel,item.getName()+item.getMoney()+"元");
        // Checked state comes only from the bean, so a selection change has to be made in the data
        // and the row rebound to show it.
        cbCheck.setChecked(item.isSelect());
    }
}
