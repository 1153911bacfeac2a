/*
 * Lists analysts from UserBean rows with an avatar, a name, an organisation or profile tag and a
 * follow button. convert styles the button from the follow id and hides it on the current user's
 * own row. Taps on the button are registered through addOnClickListener, while a tap on the row
 * opens UserDetailAct.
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

/*
*  分析师adapter
*/
public class AnalyListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvFocus)
    TextView tvFocus;

    public AnalyListAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_lv_analy, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(item.getHead_img());
        mDataManager.setValueToView(tvName, item.getName());
        if (!StringUtil.isBlank(item.getOrg_name())) {
            mDataManager.setValueToView(tvTag1, item.getOrg_name());
        } else {
            mDataManager.setValueToView(tvTag1, item.getCompany_profile());
        }


        // Registering tvFocus as a child click lets a follow tap be handled apart from a row tap.
        helper.addOnClickListener(R.id.tvFocus);
        // A follow id that parses above 0, such as "12", gives the gray 已关注 style with a line
        // border; "0" gives the red +关注 style.
        if (StringUtil.stringToInt(item.getGz_id()) > 0) {
            tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.line_gray);
        } else {
            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
            tvFocus.setText("+关注");
            tvFocus.setBackgroundResource(R.drawable.bg_focus);
        }

        // The user_id is compared with the one held in temp data. INVISIBLE, unlike GONE, keeps
        // the button's space, so the row layout does not shift.
        if (item.getUser_id().equals(mDataManager.readTempData("user_id"))) {
            tvFocus.setVisibility(View.INVISIBLE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getUser_id());
        gotoActivity(UserDetailAct.class, bundle);
    }
}
