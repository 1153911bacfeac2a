/*
 * Holds a team row's name, logo path, member count, follow id and group-ids value. All five are
 * strings with no logic.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A team row: name, logo path, member count and the follow id ("0" = not followed).
 */
public class GroupPeopleBean extends BaseZnzBean {
    private String name;
    private String path;
    private String count;
    /**
     * Held as text, not a number, so the "0" case has to be tested with equals rather than a
     * numeric comparison.
     */
    private String gz_id;
    /**
     * Held as one string; nothing in this class splits or checks it.
     */
    private String org_group_ids;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGz_id() {
        return gz_id;
    }

    public void setGz_id(String gz_id) {
        this.gz_id = gz_id;
    }

    public String getOrg_group_ids() {
        return org_group_ids;
    }

    public void setOrg_group_ids(String org_group_ids) {
        this.org_group_ids = org_group_ids;
    }
}
