/*
 * Lists UserBean rows in item_lv_user_select with a checkbox whose state is kept in each bean's
 * checked flag. convert fills the avatar, name and company profile, restores the checkbox from the
 * bean, and writes later toggles back to that bean. Tapping the avatar opens the user detail
 * screen; tapping the row itself does nothing.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.ui.user.UserDetailAct;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * The view fields below are filled and cleared by UserSelectListAdapter$$ViewBinder.
 */
public class UserSelectListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.cbSelectFans)
    CheckBox cbSelectFans;

    public UserSelectListAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_lv_user_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(bean.getHead_img());
        mDataManager.setValueToView(tvName, bean.getName());
        mDataManager.setValueToView(tvTag1, bean.getCompany_profile());
        // The old listener is removed before setChecked so the programmatic change does not fire a
        // listener that captured a previously bound bean and overwrite that bean's flag.
        cbSelectFans.setOnCheckedChangeListener(null);
        cbSelectFans.setChecked(bean.isChecked());
        // The new listener captures this row's bean, so only user toggles change its checked flag.
        cbSelectFans.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setChecked(isChecked);
        });
        ivUserHeader.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Uses user_id for the detail screen, falling back to b_user_id when user_id is blank.
            if (StringUtil.isBlank(bean.getUser_id())) {
                bundle.putString("id", bean.getB_user_id());
            } else {
                bundle.putString("id", bean.getUser_id());
            }
            gotoActivity(UserDetailAct.class, bundle);
        });
    }

    /**
     * Intentionally empty: only the avatar and the checkbox react to taps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
