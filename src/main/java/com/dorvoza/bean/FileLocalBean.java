/*
 * Describes a file on the device by id, name, path and an int type code. It has no table mapping
 * and no logic.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A file on the device (downloads, attachment picker); type 4 = pdf.
 */
public class FileLocalBean extends BaseZnzBean {
    private String id;
    private String name;
    private String path;
    /**
     * Defaults to 0 until set; 0 has no meaning given in this class.
     */
    private int type;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
