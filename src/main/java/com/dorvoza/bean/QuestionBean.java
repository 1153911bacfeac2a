/*
 * Describes one question asked in a live: the asker's identity (user_id, name, head_img, mobile),
 * the question text, an optional reply and a creation time, all held as text.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A question of a live; is_anonymous "1" hides the asker.
 */
public class QuestionBean extends BaseZnzBean {
    private String id;
    /**
     * Identifies the asker; id is the key of the question itself.
     */
    private String user_id;
    private String name;
    private String head_img;
    private String mobile;
    private String questions;
    private String reply;
    /**
     * The flag does not clear name, head_img or mobile here, so hiding the asker is up to whatever
     * displays the row. Compare with the string "1", not with a number.
     */
    private String is_anonymous;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
