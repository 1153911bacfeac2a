package com.znz.compass.znzlibray.views.recyclerview.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list item that owns sub-items shown under it while it is expanded
 * ({@link com.znz.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter#expand(int)}).
 */
public abstract class AbstractExpandableItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    /** Nesting depth: 0 for top-level items. */
    public abstract int getLevel();

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public boolean hasSubItem() {
        return mSubItems != null && !mSubItems.isEmpty();
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
