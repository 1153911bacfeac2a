/*
 * Carries one VIP level's id, name, price text and description, plus a select flag held only on
 * the client.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * A VIP level; select is the client's pick.
 */
public class VIPLevelBean extends BaseZnzBean {
    private String id;
    private String name;
    /**
     * Text, so a price such as "99.00" keeps its formatting for display.
     */
    private String money;
    private String des;
    /**
     * Defaults to false; setting it on one level does not clear it on the others.
     */
    private boolean select;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
