/*
 * Shows users in the item_gv_user grid cell with an avatar and a name, and opens UserDetailAct for
 * a tapped user. An optional search keyword, set through setKeyword, switches the name to a
 * highlighted version.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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

public class UserGridAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;

    private String keyword;

    public UserGridAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_gv_user, dataList);
    }

    /**
     * Takes effect the next time cells are bound, and a blank keyword shows names without
     * highlighting.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {
        setOnItemClickListener(this);
        // With a keyword, the name text comes from getSearchLightText applied to the name and
        // keyword. Otherwise the plain name is set.
        if(!StringUtil.isBlank(keyword)) {
            tvUserName.setText(mDataManager.getSearchLightText(bean.getName(), keyword));
        } else {
            mDataManager.setValueToView(tvUserName, bean.getName());
        }
        ivUserHeader.loadHeaderImage(bean.getHead_img());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean bean = getItem(position);
        Bundle bundle = new Bundle();
        // The id falls back to b_user_id when user_id is blank. Otherwise user_id is used, even if
        // b_user_id is also set.
        if(StringUtil.isBlank(bean.getUser_id())) {
            bundle.putString("id", bean.getB_user_id());
        } else {
            bundle.putString("id", bean.getUser_id());
        }
        gotoActivity(UserDetailAct.class, bundle);
    }
}
