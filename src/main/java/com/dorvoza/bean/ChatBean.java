/*
 * Maps one chat message to a row of the ORMLite table chat_db: each annotated field is a column
 * and id is the key. getPrimaryKey hands that same id to DbDao users. Sender, receiver, text and
 * time are all plain strings.
 */
package com.dorvoza.bean;

import com.dorvoza.db.DbDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A stored chat row (table chat_db), keyed by id.
 */
@DatabaseTable(tableName = "chat_db")
public class ChatBean extends BaseZnzBean implements DbDao {
    /**
     * ORMLite treats this column as the row id, so rows are found, updated and deleted by it, and
     * each message needs a distinct id.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String from_user;
    @DatabaseField
    private String to_user;
    @DatabaseField
    private String msg;
    @DatabaseField
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom_user() {
        return from_user;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the same field ORMLite uses as the table key, so the DbDao key and the row key
     * cannot differ.
     */
    @Override
    public String getPrimaryKey() {
        return id;
    }
}
