/*
 * Shows preference groups as rows, each with the group's name and a four-column grid of its
 * PreferenceBean items. convert keeps at most the first twelve entries of a group and gives them
 * to a new FavSettingGrideAdapter on the row's nested RecyclerView. Because subList is a view of
 * the group's own list, ticking a box in the grid changes the same bean held in the FavBean.
 */
package com.dorvoza.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.FavBean;
import com.dorvoza.bean.PreferenceBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FavSettingAdapter extends BaseQuickAdapter<FavBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    @Bind(R.id.llAll)
    LinearLayout llAll;
    private FavSettingGrideAdapter favAdapter;

    private boolean isAll;
    /**
     * Needed to build the GridLayoutManager in convert.
     */
    private Context context;

    /**
     * Holds the visible preferences of the group bound last and is replaced on every convert.
     */
    private List<PreferenceBean> dataList = new ArrayList<>();

    public FavSettingAdapter(@Nullable List<FavBean> dataList, Context context) {
        super(R.layout.item_lv_fav_setting, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FavBean bean) {
        setOnItemClickListener(this);
        // show at most 12 preferences per group
        if (bean.getPreList().size() > 12) {
            dataList = bean.getPreList().subList(0, 12);
        } else {
            dataList = bean.getPreList();
        }
        mDataManager.setValueToView(tvTitle, bean.getName());

        // With four columns, twelve items fill three rows.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        favAdapter = new FavSettingGrideAdapter(dataList);
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(favAdapter);
    }

    /**
     * Left empty, so a tap on a group row does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
