/*
 * Describes one series category: a title, an image path, a recommend flag, and counts of its lives
 * and themes. Everything is stored as plain strings.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A series category.
 */
public class SeriesTypeBean extends BaseZnzBean {
    private String id;
    private String title;
    private String img_path;
    /**
     * A text flag; compare it as a string, since no boolean conversion is done here.
     */
    private String is_recommend;
    /**
     * Both counts are text, so showing them needs no conversion, but totals need Integer.parseInt
     * after a null check.
     */
    private String live_count;
    private String theme_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getLive_count() {
        return live_count;
    }

    public void setLive_count(String live_count) {
        this.live_count = live_count;
    }

    public String getTheme_count() {
        return theme_count;
    }

    public void setTheme_count(String theme_count) {
        this.theme_count = theme_count;
    }
}
