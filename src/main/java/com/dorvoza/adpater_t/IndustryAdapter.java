/*
 * Shows a two-level industry list in which parent rows expand and collapse to reveal checkable
 * child rows. The constructor maps item type 18 to the parent layout and 19 to the child layout,
 * and convert branches on the same numbers. Entities of type 18 must therefore be
 * IndustryParentBean and type 19 IndustryChildBean, or the casts throw. Child selection is stored
 * on the bean itself, so the list's own data records the chosen industries.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorvoza.R;
import com.dorvoza.bean.IndustryChildBean;
import com.dorvoza.bean.IndustryParentBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

public class IndustryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public IndustryAdapter(List<MultiItemEntity> dataList) {
        super(dataList);
        addItemType(18, R.layout.item_lv_industry_parent);
        addItemType(19, R.layout.item_lv_industry_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity bean) {
        switch (helper.getItemViewType()) {
            case 18:
                final IndustryParentBean parentBean = (IndustryParentBean)bean;
                helper.setText(R.id.tvTitle, parentBean.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other groups shifts the rows below them.
                        int pos = helper.getAdapterPosition();
                        if (parentBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 19:
                IndustryChildBean childBean = (IndustryChildBean)bean;
                helper.setText(R.id.cbContent, childBean.getInd_name());
                CheckBox cbContent = helper.getView(R.id.cbContent);
                // a recycled view still holds the listener of its previous item
                cbContent.setOnCheckedChangeListener(null);
                // Setting the state while no listener is attached keeps this programmatic change
                // from writing into another item's bean.
                helper.setChecked(R.id.cbContent, ((IndustryChildBean)bean).isSelect());
                cbContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        ((IndustryChildBean)bean).setSelect(b);
                    }
                });
                break;
        }
    }
}
