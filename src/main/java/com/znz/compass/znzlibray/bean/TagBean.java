/*
 * Plain Serializable bean whose fields ORMLite maps one-to-one onto columns of the "tag" table; it
 * holds only getters and setters, with no logic of its own.
 */
package com.znz.compass.znzlibray.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A selectable tag (theme, industry...) shown by ZnzTagView and stored through ORMLite, keyed by
 * its title.
 */
@DatabaseTable(tableName = "tag")
public class TagBean implements Serializable {
    /**
     * The title is the primary key, so two beans with the same title map to one row, and calling
     * setTitle on a stored bean changes which row it refers to.
     */
    @DatabaseField(id = true, columnName = "title")
    private String title;
    @DatabaseField(columnName = "id")
    private String id;
    @DatabaseField(columnName = "type")
    private String type;
    /**
     * Stored in the is_select column; a newly built bean starts unselected, since a boolean
     * defaults to false.
     */
    @DatabaseField(columnName = "is_select")
    private boolean select;
    @DatabaseField(columnName = "state")
    private String state;

    /**
     * ORMLite builds rows through this no-argument constructor when it reads them back.
     */
    public TagBean() {
    }

    /**
     * Only the key is set; the other fields stay null and select stays false.
     */
    public TagBean(String title) {
        this.title = title;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
