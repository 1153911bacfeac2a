/*
 * Last step of the WeChat Pay route: it copies the seven signing fields of the pay-parameter
 * response into a map and starts WXPayUtil with it, using the activity of the fragment reached
 * through the listener chain.
 */
package com.dorvoza.ui.livetys.vod;

import com.alibaba.fastjson.JSONObject;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzpay.wxpay.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

class TVodDetailFragWxPayListener extends ZnzHttpListener {
    final TVodDetailFragOrderListener orderListener;

    TVodDetailFragWxPayListener(TVodDetailFragOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        Map<String, String> params = new HashMap<>();
        params.put("appid", responseObject.getString("appid"));
        params.put("partnerid", responseObject.getString("partnerid"));
        params.put("prepayid", responseObject.getString("prepayid"));
        // Keys keep the response's own names, including packageStr, nonceStr and timeStamp; a
        // missing field is stored as null.
        params.put("packageStr", responseObject.getString("packageStr"));
        params.put("nonceStr", responseObject.getString("nonceStr"));
        params.put("timeStamp", responseObject.getString("timeStamp"));
        params.put("paySign", responseObject.getString("paySign"));
        // isPaying is set on the fragment before the SDK starts, as in the Alipay step.
        orderListener.queryListener.signUpListener.frag.isPaying = true;
        WXPayUtil.getInstance(orderListener.queryListener.signUpListener.frag.activity).startWXPay(params);
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
