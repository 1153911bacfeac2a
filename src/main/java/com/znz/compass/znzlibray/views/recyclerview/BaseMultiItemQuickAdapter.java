package com.znz.compass.znzlibray.views.recyclerview;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.znz.compass.znzlibray.views.recyclerview.entity.AbstractExpandableItem;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

/**
 * An adapter whose rows take their layout from the item's type ({@link MultiItemEntity#getItemType()},
 * registered with {@link #addItemType}); {@code helper.getItemViewType()} in convert is that type.
 * Items that extend {@link AbstractExpandableItem} can be expanded and collapsed in place.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layout, parent, false));
    }

    /**
     * Inserts the sub-items of the expandable item at this adapter position (headers included)
     * right after it and marks it expanded. Returns the number of rows inserted.
     */
    @SuppressWarnings("unchecked")
    public int expand(int adapterPosition) {
        int position = adapterPosition - getHeaderLayoutCount();
        AbstractExpandableItem item = expandable(position);
        if (item == null || item.isExpanded()) {
            return 0;
        }
        item.setExpanded(true);
        List subItems = item.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            notifyItemChanged(adapterPosition);
            return 0;
        }
        mDataList.addAll(position + 1, (List<T>) subItems);
        notifyItemChanged(adapterPosition);
        notifyItemRangeInserted(adapterPosition + 1, subItems.size());
        return subItems.size();
    }

    /** Removes the rows of the item's sub-items (collapsing expanded ones first). Returns the rows removed. */
    public int collapse(int adapterPosition) {
        int position = adapterPosition - getHeaderLayoutCount();
        AbstractExpandableItem item = expandable(position);
        if (item == null || !item.isExpanded()) {
            return 0;
        }
        int removed = removeSubItems(item);
        item.setExpanded(false);
        notifyItemChanged(adapterPosition);
        if (removed > 0) {
            notifyItemRangeRemoved(adapterPosition + 1, removed);
        }
        return removed;
    }

    private int removeSubItems(AbstractExpandableItem item) {
        List subItems = item.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int removed = 0;
        for (Object sub : subItems) {
            int index = mDataList.indexOf(sub);
            if (index < 0) {
                continue;
            }
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem) sub).isExpanded()) {
                removed += removeSubItems((AbstractExpandableItem) sub);
                ((AbstractExpandableItem) sub).setExpanded(false);
            }
            mDataList.remove(index);
            removed++;
        }
        return removed;
    }

    private AbstractExpandableItem expandable(int position) {
        T item = getItem(position);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem) item : null;
    }
}
