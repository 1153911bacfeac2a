/*
 * Wraps the order_code returned by UserModel.requestOrderAdd, which the WeChat and Alipay
 * parameter requests and requestChagePayStatus then take.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Reply of an order add.
 */
public class OrderBean extends BaseZnzBean {
    private String order_code;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }
}
