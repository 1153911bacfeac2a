/*
 * Holds a chat group entry as four text values (an image path, a subject, the Easemob group id and
 * the meeting id), exposed through plain getters and setters.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class ChatGroupBean extends BaseZnzBean {
    private String live_img_path;
    private String subject;
    /**
     * 对应环信的群组id
     */
    private String easemob_group_id;
    /**
     * 对应会议的id
     */
    private String id;

    public String getLive_img_path() {
        return live_img_path;
    }

    public void setLive_img_path(String live_img_path) {
        this.live_img_path = live_img_path;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEasemob_group_id() {
        return easemob_group_id;
    }

    public void setEasemob_group_id(String easemob_group_id) {
        this.easemob_group_id = easemob_group_id;
    }

    /**
     * The meeting id and the chat group id are separate fields, so getId and getEasemob_group_id
     * are not interchangeable.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
