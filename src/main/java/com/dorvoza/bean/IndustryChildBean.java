/*
 * Models one selectable industry or preference row in an expandable list: it extends
 * AbstractExpandableItem and reports a fixed item type and level through MultiItemEntity. Besides
 * text ids and names it keeps two selection markers (a String state and a boolean isSelect), a
 * title index, and two lists of its own type, a short one and a full one, with a boolean
 * isShowShort that starts true.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.views.recyclerview.entity.AbstractExpandableItem;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

public class IndustryChildBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    private String ind_id;
    private String ind_pid;
    /**
     * 行业名称
     */
    private String ind_name;
    /**
     * 偏好名称
     */
    private String preference_name;
    /**
     * 是否选中
     */
    private String state;
    private boolean isSelect;
    /**
     * 偏好id
     */
    private String pre_id;
    private int titleIndex;
    private List<IndustryChildBean> mListshort;
    private List<IndustryChildBean> mList;
    /**
     * Starts true while both lists start null, so reading getmListshort before setmListshort is
     * called yields null.
     */
    private boolean isShowShort = true;

    public boolean isShowShort() {
        return isShowShort;
    }

    public void setShowShort(boolean showShort) {
        isShowShort = showShort;
    }

    public String getPre_id() {
        return pre_id;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public List<IndustryChildBean> getmListshort() {
        return mListshort;
    }

    /**
     * Both list setters keep the passed reference without copying, so the caller and this bean
     * share the same list.
     */
    public void setmListshort(List<IndustryChildBean> mListshort) {
        this.mListshort = mListshort;
    }

    public List<IndustryChildBean> getmList() {
        return mList;
    }

    public void setmList(List<IndustryChildBean> mList) {
        this.mList = mList;
    }

    public void setTitleIndex(int titleIndex) {
        this.titleIndex = titleIndex;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Every instance reports the same type, 19, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 19;
    }

    /**
     * Level is fixed at 1 for every instance, independent of titleIndex or the child lists.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
