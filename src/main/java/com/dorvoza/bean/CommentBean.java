/*
 * Carries one rating from the server: rater id, name, avatar, score, comment text and time, all as
 * strings. ScoreAdapter reads it through fastjson's JSON form, which takes property names from the
 * getters, so renaming a getter changes the key ScoreAdapter looks up.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A rating of a live (requestCommentList): score and comment of one user.
 */
public class CommentBean extends BaseZnzBean {
    private String id;
    private String user_id;
    private String name;
    private String head_img;
    /**
     * Kept as text; ScoreAdapter shows "0" in its place when it is blank.
     */
    private String live_score;
    private String content;
    /**
     * ScoreAdapter formats this as "yyyy-MM-dd HH:mm" and leaves the time empty when it is blank.
     */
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

    public String getLive_score() {
        return live_score;
    }

    public void setLive_score(String live_score) {
        this.live_score = live_score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
