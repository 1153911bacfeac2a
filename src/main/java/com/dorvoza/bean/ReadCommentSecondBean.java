/*
 * Holds one comment record whose ten String fields all carry a t_ prefix, covering ids, a type, a
 * name, contents, a user id, a level, a creation time and a head image. Each accessor keeps the t_
 * name in its own name, such as getT_id, and just reads or writes that field. All fields start
 * null.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class ReadCommentSecondBean extends BaseZnzBean {

    private String t_id;
    /**
     * t_fk_id and t_b_fk_id are two separate fields, and nothing here links either one to t_id.
     */
    private String t_fk_id;
    private String t_type;
    private String t_name;
    private String t_p_contents;
    private String t_p_user_id;
    /**
     * t_level is a String, not a number, so ordering or nesting by level needs a parse, which
     * throws on null.
     */
    private String t_level;
    private String t_create_time;
    private String t_b_fk_id;
    private String t_head_img;

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getT_fk_id() {
        return t_fk_id;
    }

    public void setT_fk_id(String t_fk_id) {
        this.t_fk_id = t_fk_id;
    }

    public String getT_type() {
        return t_type;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getT_p_contents() {
        return t_p_contents;
    }

    public void setT_p_contents(String t_p_contents) {
        this.t_p_contents = t_p_contents;
    }

    public String getT_p_user_id() {
        return t_p_user_id;
    }

    public void setT_p_user_id(String t_p_user_id) {
        this.t_p_user_id = t_p_user_id;
    }

    public String getT_level() {
        return t_level;
    }

    public void setT_level(String t_level) {
        this.t_level = t_level;
    }

    public String getT_create_time() {
        return t_create_time;
    }

    public void setT_create_time(String t_create_time) {
        this.t_create_time = t_create_time;
    }

    public String getT_b_fk_id() {
        return t_b_fk_id;
    }

    public void setT_b_fk_id(String t_b_fk_id) {
        this.t_b_fk_id = t_b_fk_id;
    }

    public String getT_head_img() {
        return t_head_img;
    }

    public void setT_head_img(String t_head_img) {
        this.t_head_img = t_head_img;
    }
}
