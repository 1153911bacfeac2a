/*
 * Lists fan groups (GroupBean) using item_lv_fans_group, writing each group's name and user count
 * into the two bound text fields. Tapping a row opens FansGroupDetailActivity for that group.
 */
package com.dorvoza.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.GroupBean;
import com.dorvoza.ui.mine.fans.FansGroupDetailActivity;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class FansGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvGroupName)
    TextView tvGroupName;
    @Bind(R.id.tvUserCount)
    TextView tvUserCount;

    public FansGroupAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_fans_group, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        // The adapter registers itself as the click listener each time a row is bound, so the
        // listener is in place from the first bound row on; repeated calls just set the same
        // listener again.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvGroupName, item.getGroup_name());
        mDataManager.setValueToView(tvUserCount, item.getUser_count(), "0");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is resolved through getItem. The group id goes under "id" and the name
        // under "groupName", which are the keys the detail screen receives.
        GroupBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id",item.getId());
        bundle.putString("groupName",item.getGroup_name());
        gotoActivity(FansGroupDetailActivity.class, bundle);
    }
}
