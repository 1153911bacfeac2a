package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Reply of a favourite add: the new favourite row id (stored as sc_id).
 */
public class CollectBean extends BaseZnzBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
