/*
 * Holds one circle listing as text fields: identifiers (id, user_id, org_id), display names,
 * description and images, membership flags, fee settings and counts. Each field has a plain getter
 * and setter that store and return the given String with no parsing. Flags and counts therefore
 * stay text until a caller converts them, and no field is derived from another.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class CircleBean extends BaseZnzBean {
    private String industry_name;
    private String org_name;
    /**
     * is_join_state and is_join are two separate Strings; setting one never updates the other, and
     * being text, both should be compared with equals rather than ==.
     */
    private String is_join_state;
    private String create_time;
    private String is_join;
    private String head_img;
    /**
     * people_count, like post_count and apply_count, is a String; turning it into a number with
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so it
     * needs a guard before parsing.
     */
    private String people_count;
    private String is_me;
    private String des;
    // 费用
    private String free_money;
    // 费用月份
    private String free_month;
    private String user_id;
    private String img_path;
    /**
     * 机构id
     */
    private String org_id;
    /**
     * is_free is stored on its own: nothing here checks it against free_money or free_month, so a
     * bean can hold any combination of the three.
     */
    private String is_free;
    /**
     * 圈的名称
     */
    private String name;
    /**
     * id
     */
    private String id;
    /**
     * 文章数量
     */
    private String post_count;
    /**
     * 状态
     */
    private String state;
    /**
     * auth_org_name is independent of org_name, and neither setter derives one from the other.
     */
    private String auth_org_name;
    private String post_name;
    private String apply_count;

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getIs_join_state() {
        return is_join_state;
    }

    public void setIs_join_state(String is_join_state) {
        this.is_join_state = is_join_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPeople_count() {
        return people_count;
    }

    public void setPeople_count(String people_count) {
        this.people_count = people_count;
    }

    public String getIs_me() {
        return is_me;
    }

    public void setIs_me(String is_me) {
        this.is_me = is_me;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getFree_money() {
        return free_money;
    }

    public void setFree_money(String free_money) {
        this.free_money = free_money;
    }

    public String getFree_month() {
        return free_month;
    }

    public void setFree_month(String free_month) {
        this.free_month = free_month;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the circle's own id, while getUser_id and getOrg_id return the other two
     * identifiers; all three are plain Strings and stay null until set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_count() {
        return post_count;
    }

    public void setPost_count(String post_count) {
        this.post_count = post_count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAuth_org_name() {
        return auth_org_name;
    }

    public void setAuth_org_name(String auth_org_name) {
        this.auth_org_name = auth_org_name;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }
}
