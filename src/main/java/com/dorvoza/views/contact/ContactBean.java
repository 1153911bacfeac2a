/*
 * A plain data holder for one contact row: string fields filled through setters, a selection flag,
 * and getInitial, which derives the letter used to group rows. ContactListAdapter reads the
 * nickname, logo, company, post, phone number and selection flag when it binds a row. getInitial
 * tries an explicit initial first, then capitalLetter, then falls back to "#". Every field is a
 * String or a boolean, so the Serializable contract holds as long as new fields stay serializable
 * too.
 */
package com.dorvoza.views.contact;

import java.io.Serializable;

/**
 * One row of the letter-indexed contact lists (fans, group members, phone contacts): who it is,
 * its initial letter for the index bar, and whether it is selected.
 */
public class ContactBean implements Serializable {
    private String id;
    private String dataId;
    private String type;
    /**
     * An explicit section letter. getInitial returns any non-empty value exactly as given, with no
     * upper-casing and no A–Z check.
     */
    private String mInitial;
    /**
     * Used to derive the letter only while mInitial is unset; only its first non-blank character
     * counts.
     */
    private String capitalLetter;
    private String nickname;
    private String logo;
    /**
     * org_name, post_name, p_post_name and company_profile build the adapter's info line;
     * p_post_name is used only when post_name is empty.
     */
    private String org_name;
    private String post_name;
    private String p_post_name;
    private String industry_name;
    private String company_profile;
    /**
     * Shown in place of the company and post line on the "邀请好友" page.
     */
    private String phone_number;
    private String sub_pos;
    /**
     * Drives the adapter's check-mark image; the adapter only reads it and never changes it.
     */
    private boolean select;

    /**
     * The section letter: the one set with setmInitial, else the first letter of capitalLetter in
     * upper case, else "#".
     */
    public String getInitial() {
        if (mInitial != null && mInitial.length() > 0) {
            return mInitial;
        }
        if (capitalLetter != null && capitalLetter.trim().length() > 0) {
            // Example: " zhang" trims to "zhang" and gives "Z"; "李" or "3x" upper-case to a
            // character outside A–Z and give "#".
            char c = Character.toUpperCase(capitalLetter.trim().charAt(0));
            return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }
        return "#";
    }

    /**
     * Setting null or "" makes getInitial fall back to capitalLetter again.
     */
    public void setmInitial(String mInitial) {
        this.mInitial = mInitial;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCapitalLetter() {
        return capitalLetter;
    }

    public void setCapitalLetter(String capitalLetter) {
        this.capitalLetter = capitalLetter;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getP_post_name() {
        return p_post_name;
    }

    public void setP_post_name(String p_post_name) {
        this.p_post_name = p_post_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getCompany_profile() {
        return company_profile;
    }

    public void setCompany_profile(String company_profile) {
        this.company_profile = company_profile;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getSub_pos() {
        return sub_pos;
    }

    public void setSub_pos(String sub_pos) {
        this.sub_pos = sub_pos;
    }
}
