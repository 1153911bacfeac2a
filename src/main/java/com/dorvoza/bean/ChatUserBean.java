/*
 * Maps a chat partner to the ORMLite table chat_user_db, keyed by id, with nickName and headImg as
 * columns. Unlike ChatBean, it does not implement DbDao.
 */
package com.dorvoza.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Name and avatar of a chat partner (table chat_user_db), keyed by user id.
 */
@DatabaseTable(tableName = "chat_user_db")
public class ChatUserBean extends BaseZnzBean {
    /**
     * One row per user id; ORMLite looks up and updates the row by this value.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String headImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
