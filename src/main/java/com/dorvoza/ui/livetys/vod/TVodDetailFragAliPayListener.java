/*
 * Last step of the Alipay route: once the pay-parameter request succeeds, it reaches the fragment
 * through the order, money-query and sign-up listeners it was built from, and then launches
 * Alipay.
 */
package com.dorvoza.ui.livetys.vod;

import com.alibaba.fastjson.JSONObject;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzpay.alipay.AliPayUtil;

class TVodDetailFragAliPayListener extends ZnzHttpListener {
    final TVodDetailFragOrderListener orderListener;

    TVodDetailFragAliPayListener(TVodDetailFragOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        orderListener.queryListener.signUpListener.frag.isPaying = true;
        // This reads from responseOriginal, not responseObject, and passes the string under
        // "object" to startAliPay unchanged.
        AliPayUtil.getInstance(orderListener.queryListener.signUpListener.frag.activity).startAliPay(responseOriginal.getString("object"));
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
