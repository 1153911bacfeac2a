/*
 * Carries one picker entry's id, name, parent id and its selection state as a plain holder with no
 * logic.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A row of the industry pickers, built on the client; checked is its tick.
 */
public class CategoryCommonBean extends BaseZnzBean {
    private String id;
    private String name;
    private String pid;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
