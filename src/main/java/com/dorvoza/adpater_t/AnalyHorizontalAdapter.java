/*
 * Lays out analysts from UserBean rows in a horizontal strip. convert sets margins on the row
 * container by position, loads the avatar and writes the name and an organisation or profile line.
 * It hides that line when from is "团队", and a tap opens UserDetailAct for the clicked user.
 * setFrom must be called before rows are bound, because convert reads from on every bind.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.ui.user.UserDetailAct;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/*
* 分析师 横向adapter
*/
public class AnalyHorizontalAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Source tag supplied by the caller; only the value "团队" changes rendering, by hiding the
     * company line.
     */
    private String from;

    public AnalyHorizontalAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_horizontal_analy, dataList);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        setOnItemClickListener(this);
        // The container is fetched from the holder, not from the adapter field, so the new layout
        // params go to this row's own view.
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first item gets a wider left inset: position 0 has margins of 24dp left and 3dp
        // right, and later items have 3dp on each side, so neighbours sit 6dp apart.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.leftMargin = DipUtil.dip2px(24);
            layoutParams.rightMargin = DipUtil.dip2px(3);
        } else {
            layoutParams.leftMargin = DipUtil.dip2px(3);
            layoutParams.rightMargin = DipUtil.dip2px(3);
        }
        llContainer.setLayoutParams(layoutParams);
        ivUserHeader.loadHeaderImage(item.getHead_img());

        mDataManager.setValueToView(tvUserName, item.getName());
        // The organisation name is used when it is not blank; otherwise the company profile text
        // fills the same line.
        if (!StringUtil.isBlank(item.getOrg_name())) {
            mDataManager.setValueToView(tvCompany, item.getOrg_name());
        } else {
            mDataManager.setValueToView(tvCompany, item.getCompany_profile());
        }
        if (from.equals("团队")) {
            mDataManager.setViewVisibility(tvCompany, false);
        } else {
            mDataManager.setViewVisibility(tvCompany, true);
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
