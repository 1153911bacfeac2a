/*
 * Lists UserBean entries with item_lv_like, showing each user's header image, name, company
 * profile and a follow button whose look depends on the bean's gz_id. The button is hidden on the
 * row whose user id matches the stored user_id. Taps on it go to child-click handling, while a tap
 * elsewhere on the row opens UserDetailAct with that user's id.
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

/**
 * 感兴趣的人
 */
public class LikeListAdapter extends BaseQuickAdapter<UserBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvOrgName)
    TextView tvOrgName;

    public LikeListAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_lv_like, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(item.getHead_img());
        mDataManager.setValueToView(tvUserName,item.getName());
        mDataManager.setValueToView(tvOrgName,item.getCompany_profile());
        // A gz_id above zero counts as followed: "12" becomes 12 and gets the gray 已关注 style,
        // while "0" gets the red +关注 style. Both branches set text, color and background so
        // nothing from an earlier item remains.
        if(StringUtil.stringToInt(item.getGz_id()) > 0){
            tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.line_gray);
        }else{
            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
            tvFocus.setText("+关注");
            tvFocus.setBackgroundResource(R.drawable.bg_focus);
        }
        // equals is called on the bean's user id, so getUser_id() must not be null; INVISIBLE
        // rather than GONE keeps the button's space in the row.
        String userId = (String) mDataManager.readTempData("user_id");
        if (item.getUser_id().equals(userId)) {
            tvFocus.setVisibility(View.INVISIBLE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
        // Registers tvFocus for the child click callback; the button's action is left to whoever
        // sets that listener, since this adapter only handles whole-row clicks.
        helper.addOnClickListener(R.id.tvFocus);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean userBean = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id",userBean.getUser_id());
        gotoActivity(UserDetailAct.class,bundle);
    }
}
