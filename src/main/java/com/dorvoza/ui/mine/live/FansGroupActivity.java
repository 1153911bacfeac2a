package com.dorvoza.ui.mine.live;

import com.dorvoza.adapter.FansGroupAdapter;
import com.dorvoza.bean.GroupBean;
import com.dorvoza.ui.mine.fans.FansManagerActivity;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Fan groups of the old my-live area (no extras): the same groups as FansManagerActivity, where a
 * group opens FansGroupDetailActivity.
 */
public class FansGroupActivity extends FansManagerActivity {

    @Override
    protected String getTitleName() {
        return "粉丝分组";
    }

    @Override
    protected BaseQuickAdapter<GroupBean, BaseViewHolder> createAdapter(List<GroupBean> groups) {
        return new FansGroupAdapter(groups);
    }
}
