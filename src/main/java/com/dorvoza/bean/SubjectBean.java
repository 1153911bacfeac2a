/*
 * Holds one subject as seven String fields: a description, live and meeting counts, an image path,
 * an org id, a theme name and an id. It repeats six of SeriesBean's field names but shares no type
 * with it, so code written for one cannot take the other.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class SubjectBean extends BaseZnzBean {

    private String description;
    /**
     * Both counts are Strings and need a parse before arithmetic, and a null value makes that
     * parse throw.
     */
    private String live_count;
    private String meeting_count;
    private String img_path;
    private String org_id;
    private String theme_name;
    private String id;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLive_count() {
        return live_count;
    }

    public void setLive_count(String live_count) {
        this.live_count = live_count;
    }

    public String getMeeting_count() {
        return meeting_count;
    }

    public void setMeeting_count(String meeting_count) {
        this.meeting_count = meeting_count;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
