package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Reply row of a moderated upload: URL and maxLevel ("0" ok, "1" review, "2" refused).
 */
public class UploadBean extends BaseZnzBean {
    private String path;
    private String maxLevel;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }
}
