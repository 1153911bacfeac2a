/*
 * Shows UserBean entries with item_gv_like_home, loading each header image and name into
 * binder-filled fields and setting margins on the row's llContainer so the first entry starts
 * further in than the rest. A tap on any entry opens UserDetailAct with that user's id, as in the
 * other like adapters.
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
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 感兴趣的人
 */
public class LikeGridHomeAdapter extends BaseQuickAdapter<UserBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.llUserHeader)
    LinearLayout llUserHeader;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvFocus)
    TextView tvFocus;

    public LikeGridHomeAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_gv_like_home, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(item.getHead_img());
        mDataManager.setValueToView(tvUserName,item.getName());
        // Read from the holder rather than the bound field of the same name, so the margins go to
        // this row's own container.
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // Fresh wrap-content params on each bind, so a recycled row never keeps margins set for
        // another position.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // 第一项左侧留出更大的边距
        if (helper.getLayoutPosition() == 0) {
            // Values are given in dp and passed through DipUtil.dip2px; entry 0 gets 24 dp on the
            // left and 3 dp on the right, while entry 1 and later get 3 dp each side, leaving 6 dp
            // between neighbours.
            linearParams.leftMargin = DipUtil.dip2px(24);
            linearParams.rightMargin = DipUtil.dip2px(3);
        }else {
            linearParams.leftMargin = DipUtil.dip2px(3);
            linearParams.rightMargin = DipUtil.dip2px(3);
        }
        llContainer.setLayoutParams(linearParams);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean userBean = getItem(position);
        // The id goes under "id", the key UserDetailAct is opened with in all three like adapters.
        Bundle bundle = new Bundle();
        bundle.putString("id",userBean.getUser_id());
        gotoActivity(UserDetailAct.class,bundle);
    }
}
