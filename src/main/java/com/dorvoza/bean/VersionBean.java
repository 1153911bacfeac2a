/*
 * Holds the reply of CommonModel.requestCheckVersion (code C0002): the version number, release
 * notes in content, the download path, a state code and a force flag, all as strings.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Latest app version: state "2" active, is_force_update "2" forced, path the download URL.
 */
public class VersionBean extends BaseZnzBean {
    /**
     * Text, so comparing it with String.compareTo puts "1.10" before "1.9"; compare the dotted
     * parts as numbers instead.
     */
    private String version_no;
    private String content;
    private String path;
    private String state;
    private String is_force_update;

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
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

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }
}
