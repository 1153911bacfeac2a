/*
 * Describes one series as fourteen String fields: buy and free settings, an expiry time, guest
 * text, counts, an image path, a recommend flag, a theme name, a description and an id. The
 * accessors only store and return values, and no field is checked or converted.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class SeriesBean extends BaseZnzBean {

    /**
     * The is_ fields are Strings rather than booleans, so compare them with a literal first, as in
     * "x".equals(getIs_buy()). That form is null-safe, whereas getIs_buy().equals(...) throws when
     * the field is still null.
     */
    private String is_buy;
    private String exp_time;
    private String guest_des;
    private String is_free;
    private String free_type;
    /**
     * free_month and free_money are Strings, so any sum or comparison needs a parse. A null or
     * non-numeric value makes Integer.parseInt or new BigDecimal throw.
     */
    private String free_month;
    private String free_money;
    /**
     * meeting_count and live_count are also Strings, and each is set independently of the other.
     */
    private String meeting_count;
    private String img_path;
    private String is_recommend;
    private String theme_name;
    private String description;
    private String id;
    private String live_count;

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getGuest_des() {
        return guest_des;
    }

    public void setGuest_des(String guest_des) {
        this.guest_des = guest_des;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getFree_type() {
        return free_type;
    }

    public void setFree_type(String free_type) {
        this.free_type = free_type;
    }

    public String getFree_month() {
        return free_month;
    }

    public void setFree_month(String free_month) {
        this.free_month = free_month;
    }

    public String getFree_money() {
        return free_money;
    }

    public void setFree_money(String free_money) {
        this.free_money = free_money;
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

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_count() {
        return live_count;
    }

    public void setLive_count(String live_count) {
        this.live_count = live_count;
    }
}
