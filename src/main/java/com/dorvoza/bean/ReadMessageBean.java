/*
 * Holds one row of the read news list that CommonModel.requestReadMessageList (code C0013) pages:
 * a key, a text and a time, all plain strings with no further structure.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A message about a read (comment, like, recommendation).
 */
public class ReadMessageBean extends BaseZnzBean {
    private String pk_id;
    private String content;
    private String create_time;

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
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
