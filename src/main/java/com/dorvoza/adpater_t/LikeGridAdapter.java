/*
 * Shows UserBean entries in the item_gv_like layout, each with a header image loaded from the
 * bean's head_img and its name, and opens UserDetailAct for the tapped entry. Views are written
 * through fields filled by the companion view binder rather than looked up on the holder, and the
 * adapter listens to its own item clicks.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.ui.user.UserDetailAct;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 感兴趣的人
 */
public class LikeGridAdapter extends BaseQuickAdapter<UserBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.llUserHeader)
    LinearLayout llUserHeader;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public LikeGridAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_gv_like, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // Called again on each bind; the listener is the adapter itself, so repeating the call
        // only sets the same object again.
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(item.getHead_img());
        mDataManager.setValueToView(tvUserName,item.getName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean userBean = getItem(position);
        // UserDetailAct receives the tapped user's id under the key "id"; position indexes the
        // adapter's own data through getItem.
        Bundle bundle = new Bundle();
        bundle.putString("id",userBean.getUser_id());
        gotoActivity(UserDetailAct.class,bundle);
    }
}
