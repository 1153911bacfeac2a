/*
 * Holds four String fields about industry and preference ids, each read and written through its
 * own accessor and each null until set.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class PreferenceListBean extends BaseZnzBean {

    private String industry_id;
    private String pre_ids;
    /**
     * Starts with a capital letter, so setSelectFav can assign it without this: the parameter
     * selectFav differs from the field only in case.
     */
    private String SelectFav;
    private String pre_industry_ids;

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getPre_ids() {
        return pre_ids;
    }

    public void setPre_ids(String pre_ids) {
        this.pre_ids = pre_ids;
    }

    public String getSelectFav() {
        return SelectFav;
    }

    public void setSelectFav(String selectFav) {
        SelectFav = selectFav;
    }

    public String getPre_industry_ids() {
        return pre_industry_ids;
    }

    public void setPre_industry_ids(String pre_industry_ids) {
        this.pre_industry_ids = pre_industry_ids;
    }
}
