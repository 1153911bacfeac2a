package com.znz.compass.znzlibray.views.recyclerview.entity;

/** A data item of a {@link com.znz.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter}: its row type. */
public interface MultiItemEntity {
    int getItemType();
}
