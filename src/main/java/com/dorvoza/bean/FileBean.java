/*
 * Maps an attachment to the ORMLite table file_db and also carries two client-only flags. id is
 * the table key and is returned again by getPrimaryKey for DbDao; att_name, att_path, path, type
 * and create_time are stored columns. downloaded and downloading have no @DatabaseField, so they
 * are never stored and read false on any object loaded from the table.
 */
package com.dorvoza.bean;

import com.dorvoza.db.DbDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * An attachment of a live or read (table file_db). path is the local copy; downloaded and
 * downloading are client state.
 */
@DatabaseTable(tableName = "file_db")
public class FileBean extends BaseZnzBean implements DbDao {
    /**
     * The ORMLite id column; saving a file that has an existing id targets that same row.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String att_name;
    @DatabaseField
    private String att_path;
    /**
     * Stored as its own column next to att_path, so the local copy's location is kept in the table
     * along with the row.
     */
    @DatabaseField
    private String path;
    @DatabaseField
    private String type;
    @DatabaseField
    private String create_time;
    /**
     * Not a column: held in memory only and false on each new or loaded object until set.
     */
    private boolean downloaded;
    private boolean downloading;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAtt_name() {
        return att_name;
    }

    public void setAtt_name(String att_name) {
        this.att_name = att_name;
    }

    public String getAtt_path() {
        return att_path;
    }

    public void setAtt_path(String att_path) {
        this.att_path = att_path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * The same field as the ORMLite id, so both keys always match.
     */
    @Override
    public String getPrimaryKey() {
        return id;
    }
}
