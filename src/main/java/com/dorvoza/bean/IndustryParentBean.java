/*
 * Holds one top-level node of an expandable multi-type list, with a category id, a name, its tag
 * beans and a title index. The adapter reads the view type from getItemType and the depth from
 * getLevel, and both are constants. preList is a plain field: this class does not link it to the
 * sub-item list inherited from AbstractExpandableItem.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.views.recyclerview.entity.AbstractExpandableItem;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

/**
 * An industry category of the preference picker (requestInterestParent) with its preference tags
 * (preList). Item type 18 at level 0; the tags are IndustryChildBean rows (type 19).
 */
public class IndustryParentBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    private String id;
    private String name;
    private List<IndustryChildBean> preList;
    /**
     * Plain int that stays 0 until setTitleIndex is called.
     */
    private int titleIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IndustryChildBean> getPreList() {
        return preList;
    }

    public void setPreList(List<IndustryChildBean> preList) {
        this.preList = preList;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public void setTitleIndex(int titleIndex) {
        this.titleIndex = titleIndex;
    }

    @Override
    public int getItemType() {
        // Constant 18 for every category, so every parent row reports the same view type whatever
        // its data.
        return 18;
    }

    @Override
    public int getLevel() {
        // Constant 0: every category reports the top depth, no matter where it sits in the list.
        return 0;
    }
}
