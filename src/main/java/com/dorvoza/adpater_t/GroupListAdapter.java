/*
 * Lists groups with an avatar, name, member count and follow button, and opens a group's team
 * screen when its row is tapped. convert fills the row, styles the follow button from the bean's
 * gz_id and registers the adapter itself as item click listener. onItemClick then reads the tapped
 * bean back from the adapter by position and passes its group ids and name to TeamAct.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.GroupPeopleBean;
import com.dorvoza.ui.livetys.TeamAct;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupPeopleBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    @Bind(R.id.tvFocus)
    TextView tvFocus;

    public GroupListAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_group, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroupPeopleBean bean) {
        // This runs on every bind, which each time only installs the same adapter instance again
        // as the listener.
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(bean.getPath());
        mDataManager.setValueToView(tvName, bean.getName());
        mDataManager.setValueToView(tvPeopleCount, bean.getCount() + "名成员");

        // A gz_id that converts to a positive number, such as "12", gets the gray followed style;
        // "0" gets the red follow style.
        if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
            tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.line_gray);
        } else {
            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
            tvFocus.setText("+关注");
            tvFocus.setBackgroundResource(R.drawable.bg_focus);
        }
        // The follow button is a separate child click target, so tapping it does not go through
        // onItemClick.
        helper.addOnClickListener(R.id.tvFocus);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupPeopleBean bean = (GroupPeopleBean)adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getOrg_group_ids());
        bundle.putString("title", bean.getName());
        gotoActivity(TeamAct.class, bundle);
    }

}
