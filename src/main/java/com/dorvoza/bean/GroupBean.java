/*
 * Holds a fan group's id, name and member count, all kept as strings from the reply.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A fan group (requestUserGroupList).
 */
public class GroupBean extends BaseZnzBean {
    private String id;
    private String group_name;
    /**
     * Held as text, so it has to be parsed before it can be used in arithmetic or numeric sorting.
     */
    private String user_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }
}
