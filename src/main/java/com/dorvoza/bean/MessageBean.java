/*
 * Holds one row of the system message list that CommonModel.requestMessageList (code C0011) pages.
 * Every field is a String, including id, state and create_time, so no numeric or date conversion
 * happens here.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A system message.
 */
public class MessageBean extends BaseZnzBean {
    /**
     * The value CommonModel.requestMessageRead sends as id to mark this single message read; when
     * id is left out there, all of user_id's messages are marked read.
     */
    private String id;
    private String title;
    private String content;
    private String path;
    private String state;
    /**
     * Stays as the text it was set to; no date parsing or time zone handling happens here.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
