package com.dorvoza.adapter;

import android.support.annotation.Nullable;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Rows of people asking to join a circle, each with 同意 (tvOption) and 拒绝 (tvOption2). The screen
 * handles the taps; once a row is audited it shows the choice instead of the two buttons.
 */
public class AuditListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public AuditListAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_audit, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.loadImageHeader(R.id.ivUserHeader, item.getHead_img());
        helper.setText(R.id.tvName, item.getUser_name());
        helper.addOnClickListener(R.id.tvOption);
        helper.addOnClickListener(R.id.tvOption2);
        if (item.isAudited()) {
            helper.setText(R.id.tvOption, item.isYes() ? "已同意" : "已拒绝");
            helper.setVisible(R.id.tvOption2, false);
        } else {
            helper.setText(R.id.tvOption, "同意");
            helper.setVisible(R.id.tvOption2, true);
        }
    }
}
