/*
 * Holds a two-level comment shape for a read: the comment's own id, the commenter's name and
 * avatar, the text in p_contents, and its replies nested in t_list. This matches the level-1
 * comments and level-2 replies that UserModel.requestReadCommentAdd posts.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;
import java.util.List;

/**
 * A comment on a read with its replies (t_list).
 */
public class ReadCommentBean extends BaseZnzBean {
    private String id;
    private String name;
    private String head_img;
    private String p_contents;
    /**
     * Identifies the commenter; id is the key of the comment itself.
     */
    private String p_user_id;
    private String create_time;
    /**
     * Null until set, so check for null before iterating the replies.
     */
    private List<ReadCommentSecondBean> t_list;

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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getP_contents() {
        return p_contents;
    }

    public void setP_contents(String p_contents) {
        this.p_contents = p_contents;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ReadCommentSecondBean> getT_list() {
        return t_list;
    }

    public void setT_list(List<ReadCommentSecondBean> t_list) {
        this.t_list = t_list;
    }
}
