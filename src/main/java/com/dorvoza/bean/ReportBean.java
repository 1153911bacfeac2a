/*
 * Holds one post of a circle or dynamic feed. It carries the title, a short des and the full
 * contents, and the codes type, p_type and theme_type, with theme_type_name as the label. It also
 * carries the circle_id it belongs to, the poster's name and avatar, scoring fields and a view
 * counter. Every field, numbers included, is stored as a String, so counts and scores need parsing
 * before any arithmetic, and the caller must handle a failed parse.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A post (report) of a circle or a dynamic.
 */
public class ReportBean extends BaseZnzBean {
    private String id;
    private String title;
    private String des;
    private String contents;
    private String type;
    private String p_type;
    /**
     * A code whose label lives in theme_type_name; set the two together so they stay consistent.
     */
    private String theme_type;
    private String theme_type_name;
    private String circle_id;
    private String user_name;
    private String head_img;
    /**
     * A text flag that this class does not tie to score, so either can be set without the other.
     */
    private String is_score;
    private String score;
    /**
     * Text, e.g. "1200": Integer.parseInt gives 1200, but a null or empty value throws, so guard
     * before converting.
     */
    private String browse_count;
    private String create_time;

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getTheme_type() {
        return theme_type;
    }

    public void setTheme_type(String theme_type) {
        this.theme_type = theme_type;
    }

    public String getTheme_type_name() {
        return theme_type_name;
    }

    public void setTheme_type_name(String theme_type_name) {
        this.theme_type_name = theme_type_name;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getIs_score() {
        return is_score;
    }

    public void setIs_score(String is_score) {
        this.is_score = is_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
