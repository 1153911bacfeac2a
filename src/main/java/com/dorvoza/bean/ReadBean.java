/*
 * Carries one read item as plain Strings: its id, title, contents, path, type, state and creation
 * time; the author's user id, name, head image and position; counters such as likes, collections,
 * browses and messages; group fields; and a separate set of tj_ fields plus res values. No field
 * is parsed or checked, every accessor only reads or writes its own field, and each value stays
 * null until its setter runs.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class ReadBean extends BaseZnzBean {

    private String org_group_ids;
    private String org_group_name;
    private String attr_name;
    /**
     * res and tj_res are two independent Strings, kept under these names.
     */
    private String res;
    private String tj_res;
    /**
     * The tj_ user id, name and head image are kept apart from user_id, name and head_img, and
     * setting one set does not touch the other.
     */
    private String tj_user_id;
    private String tj_user_name;
    private String tj_head_img;
    private String user_id;
    private String name;
    /**
     * Like every counter here, the like count is a String, so any arithmetic or sorting needs a
     * parse first. A null or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String like_count;
    private String gz_id;
    private String head_img;
    /**
     * type and state are free Strings with no allowed set of values enforced here, so any value a
     * caller sets is kept.
     */
    private String type;
    private String sc_id;

    /**
     * collection_count, browse_count, fic_browse_count and msg_count are separate Strings, and
     * setting one does not update another.
     */
    private String collection_count;
    private String rec_read_id;
    private String fic_browse_count;
    private String path;
    private String title;
    private String contents;
    private String id;
    private String state;
    /**
     * user_groups and org_group_ids are each a single String. If they carry several ids, splitting
     * them is left to callers.
     */
    private String user_groups;
    private String browse_count;
    /**
     * Stored as received, with no date format applied or checked here.
     */
    private String create_time;
    private String position;
    private String msg_count;
    private String dz_id;

    /**
     * The accessors for org_group_path come before the field they use. Java lets a field be
     * referenced anywhere in the class body, so moving the declaration changes nothing.
     */
    public String getOrg_group_path() {
        return org_group_path;
    }

    public void setOrg_group_path(String org_group_path) {
        this.org_group_path = org_group_path;
    }

    /**
     * Declared apart from the other fields, so a search of the field block above will miss it.
     */
    private String org_group_path;

    public String getTj_user_id() {
        return tj_user_id;
    }

    public void setTj_user_id(String tj_user_id) {
        this.tj_user_id = tj_user_id;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getTj_res() {
        return tj_res;
    }

    public void setTj_res(String tj_res) {
        this.tj_res = tj_res;
    }

    public String getTj_user_name() {
        return tj_user_name;
    }

    public void setTj_user_name(String tj_user_name) {
        this.tj_user_name = tj_user_name;
    }

    public String getTj_head_img() {
        return tj_head_img;
    }

    public void setTj_head_img(String tj_head_img) {
        this.tj_head_img = tj_head_img;
    }

    public String getUser_groups() {
        return user_groups;
    }

    public void setUser_groups(String user_groups) {
        this.user_groups = user_groups;
    }

    public String getRec_read_id() {
        return rec_read_id;
    }

    public void setRec_read_id(String rec_read_id) {
        this.rec_read_id = rec_read_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getGz_id() {
        return gz_id;
    }

    public void setGz_id(String gz_id) {
        this.gz_id = gz_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrg_group_ids() {
        return org_group_ids;
    }

    public void setOrg_group_ids(String org_group_ids) {
        this.org_group_ids = org_group_ids;
    }

    public String getOrg_group_name() {
        return org_group_name;
    }

    public void setOrg_group_name(String org_group_name) {
        this.org_group_name = org_group_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFic_browse_count() {
        return fic_browse_count;
    }

    public void setFic_browse_count(String fic_browse_count) {
        this.fic_browse_count = fic_browse_count;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public String getDz_id() {
        return dz_id;
    }

    public void setDz_id(String dz_id) {
        this.dz_id = dz_id;
    }
}
