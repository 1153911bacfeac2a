/*
 * Shows fan management groups (GroupBean) using item_lv_fans_manager. Each row gets the group
 * name, the user count and an icon chosen by name, and only the "粉丝" group shows tvDefault.
 * Tapping a row opens FansListAct for that group.
 */
package com.dorvoza.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.GroupBean;
import com.dorvoza.ui.mine.fans.FansListAct;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class FansManagerAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDefault)
    TextView tvDefault;
    @Bind(R.id.tvCount)
    TextView tvCount;

    public FansManagerAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_fans_manager, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        // Registered on every bind, so clicks reach onItemClick once at least one row has been
        // converted.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, item.getGroup_name());
        mDataManager.setValueToView(tvCount, item.getUser_count(),"0");
        // The icon is chosen by exact group name. Other names clear the image, and a
        // null name throws in the switch.
        mDataManager.setViewVisibility(tvDefault, false);
        switch (item.getGroup_name()) {
            case "粉丝":
                ivImage.setImageResource(R.mipmap.manager2);
                mDataManager.setViewVisibility(tvDefault, true);
                break;
            case "好友":
                ivImage.setImageResource(R.mipmap.manager3);
                break;
            case "密友":
                ivImage.setImageResource(R.mipmap.manager4);
                break;
            default:
                ivImage.setImageDrawable(null);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupBean item = getItem(position);
        Bundle bundle = new Bundle();
        // The keys differ from FansGroupAdapter: here the group name goes under "page" and the id
        // under "group_id" for FansListAct.
        bundle.putString("page", item.getGroup_name());
        bundle.putString("group_id", item.getId());
        gotoActivity(FansListAct.class, bundle);
    }
}
