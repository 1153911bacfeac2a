/*
 * Renders a two-level industry list from MultiItemEntity rows: view type 18 shows a parent title
 * with an arrow, and type 19 hosts a nested four-column grid of IndustryChildAdapter tags. Each
 * grid gets a fresh child adapter on every bind, fed either the bean's short list or its full
 * list, and reports checkbox changes back to this adapter as its CBStatusListener. None of that
 * listener's methods are implemented here, so concrete subclasses supply them.
 */
package com.dorvoza.adpater_t;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvoza.R;
import com.dorvoza.bean.IndustryChildBean;
import com.dorvoza.bean.IndustryParentBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

public abstract class IndustryParentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> implements IndustryChildAdapter.CBStatusListener {

    public IndustryParentAdapter(List<MultiItemEntity> dataList) {
        super(dataList);
        // The type number picks both the layout here and the bean class cast in convert, so each
        // number must be paired with the bean class that convert casts it to.
        addItemType(18, R.layout.item_lv_industry_parent);
        addItemType(19, R.layout.item_lv_industry_child_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 18:
                IndustryParentBean parentBean = (IndustryParentBean) item;
                //父item布局
                helper.setText(R.id.tvTitle,parentBean.getName());
                // Routes arrow taps to the adapter's child-click handling, so a child click
                // listener set elsewhere receives them.
                helper.addOnClickListener(R.id.ivShortArrow);
                break;
            case 19:
                IndustryChildBean childBean = (IndustryChildBean) item;
                RecyclerView recyclerView = helper.getView(R.id.rvRefresh);
                // A new grid manager and child adapter are built on every bind, so a recycled row
                // never keeps the previous row's list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
                recyclerView.setLayoutManager(gridLayoutManager);
                IndustryChildAdapter industryTagAdapterNew;
                // isShowShort chooses which of the bean's two lists feeds the grid; both branches
                // attach this adapter as the checkbox listener, so changes are reported whichever
                // list is shown.
                if (childBean.isShowShort()) {
                    industryTagAdapterNew = new IndustryChildAdapter(childBean.getmListshort());
                    industryTagAdapterNew.setCbStatusListener(this);
                } else {
                    industryTagAdapterNew = new IndustryChildAdapter(childBean.getmList());
                    industryTagAdapterNew.setCbStatusListener(this);
                }
                recyclerView.setAdapter(industryTagAdapterNew);
                break;
        }
    }
}
