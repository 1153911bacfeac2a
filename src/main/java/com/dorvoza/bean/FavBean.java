/*
 * Carries one listed item's text fields (ids, names, subject, signup and attendance figures,
 * flags) together with an in-memory boolean selection flag and a list of PreferenceBean children.
 * Getters and setters store and return values as given. The boolean and the String is_selected are
 * kept apart, so a toggle through setSelect does not change is_selected.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

import java.util.List;

public class FavBean extends BaseZnzBean {
    /**
     * 机构名称
     */
    private String org_name;
    private String is_melive;
    /**
     * 是否免费
     */
    private String is_free;
    private String industry_name;
    /**
     * sc_id, id and pid are three unrelated Strings here; nothing in this class ties pid to
     * another bean's id.
     */
    private String sc_id;
    private String id;
    private String pid;
    private String name;
    /**
     * 点击选中的属性
     */
    private boolean isSelect;
    /**
     * 会议开始时间
     */
    private String startTime;
    /**
     * 限制人数
     */
    private String maxAttendees;
    /**
     * 状态
     */
    private String state;
    /**
     * 是否已报名
     */
    private String is_signup;
    /**
     * 已报名人数
     */
    private String entry_count;

    private String post_name;
    private String subject;
    private List<PreferenceBean> preList;
    /**
     * 是否选中
     */
    private String is_selected;
    private String live_img_path;

    public String getLive_img_path() {
        return live_img_path;
    }

    public void setLive_img_path(String live_img_path) {
        this.live_img_path = live_img_path;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getIs_melive() {
        return is_melive;
    }

    public void setIs_melive(String is_melive) {
        this.is_melive = is_melive;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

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

    /**
     * Reads a primitive boolean that starts false for every new bean, unlike the String fields,
     * which start null; the isSelect/setSelect pair follows the JavaBean naming for a boolean
     * property called select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<PreferenceBean> getPreList() {
        return preList;
    }

    /**
     * Stores the list by reference with no copy, so later changes a caller makes to the list it
     * passed in show up through getPreList, which returns null until this setter is called.
     */
    public void setPreList(List<PreferenceBean> preList) {
        this.preList = preList;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public String getIs_signup() {
        return is_signup;
    }

    public void setIs_signup(String is_signup) {
        this.is_signup = is_signup;
    }

    /**
     * entry_count and maxAttendees are both text, so any check of one against the other needs both
     * parsed first, and Integer.parseInt throws NumberFormatException on null, empty or
     * non-numeric text.
     */
    public String getEntry_count() {
        return entry_count;
    }

    public void setEntry_count(String entry_count) {
        this.entry_count = entry_count;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    /**
     * startTime and maxAttendees use camelCase while the other fields use snake_case; if a mapper
     * fills this bean by field name, renaming either changes the key it matches.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMaxAttendees() {
        return maxAttendees;
    }

    public void setMaxAttendees(String maxAttendees) {
        this.maxAttendees = maxAttendees;
    }
}
