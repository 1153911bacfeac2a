/*
 * Carries one preference entry as Strings: a name, id and pid, the pre_ id and name, a state, and
 * the ind_ id, pid and name, plus a local isSelect flag. All Strings start null and isSelect
 * starts false, and each accessor only reads or writes its own field.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class PreferenceBean extends BaseZnzBean {

    private String name;
    private String pid;
    /**
     * id and pid are separate fields, and nothing here checks that pid matches any existing id.
     */
    private String id;
    private String pre_id;
    private String preference_name;
    private String state;
    private String ind_id;
    private String ind_pid;
    private String ind_name;
    /**
     * No constructor sets this flag; only setSelect changes it. Its accessors are named isSelect
     * and setSelect rather than getIsSelect.
     */
    private boolean isSelect;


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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPre_id() {
        return pre_id;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    public String getPreference_name() {
        return preference_name;
    }

    public void setPreference_name(String preference_name) {
        this.preference_name = preference_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInd_id() {
        return ind_id;
    }

    public void setInd_id(String ind_id) {
        this.ind_id = ind_id;
    }

    public String getInd_pid() {
        return ind_pid;
    }

    public void setInd_pid(String ind_pid) {
        this.ind_pid = ind_pid;
    }

    public String getInd_name() {
        return ind_name;
    }

    public void setInd_name(String ind_name) {
        this.ind_name = ind_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
