/*
 * One class serves two replies. The balance reply of UserModel.requestQueryMoney uses assets, and
 * each bill row of requestBillList uses money, type, remark and create_time. A field that is never
 * set stays null.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Wallet balance (assets) or one bill row (money, type, remark, create_time).
 */
public class MoneyBean extends BaseZnzBean {
    private String assets;
    /**
     * Text, so any sum or comparison of amounts needs explicit parsing by the caller.
     */
    private String money;
    private String type;
    private String remark;
    private String create_time;

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
