/*
 * Holds an industry category from the server with its id, name and parent id, plus the industries
 * under it. Each nested IndListBean carries its own id, name and parent id under ind_-prefixed
 * fields.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;
import java.io.Serializable;
import java.util.List;

/**
 * An industry category (requestIndustryCategory) with its industries.
 */
public class CategoryBean extends BaseZnzBean {
    private String id;
    private String name;
    private String pid;
    /**
     * Stays null until set; no empty list is created here, so it is null on a bean that was never
     * filled.
     */
    private List<IndListBean> indList;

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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<IndListBean> getIndList() {
        return indList;
    }

    public void setIndList(List<IndListBean> indList) {
        this.indList = indList;
    }

    /**
     * Implements Serializable on its own, apart from the outer class's BaseZnzBean base. This lets
     * a single industry entry go through Java serialization by itself.
     */
    public static class IndListBean implements Serializable {
        private String ind_id;
        private String ind_name;
        private String ind_pid;

        public String getInd_id() {
            return ind_id;
        }

        public void setInd_id(String ind_id) {
            this.ind_id = ind_id;
        }

        public String getInd_name() {
            return ind_name;
        }

        public void setInd_name(String ind_name) {
            this.ind_name = ind_name;
        }

        public String getInd_pid() {
            return ind_pid;
        }

        public void setInd_pid(String ind_pid) {
            this.ind_pid = ind_pid;
        }
    }
}
