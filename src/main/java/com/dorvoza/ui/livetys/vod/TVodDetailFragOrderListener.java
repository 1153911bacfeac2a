/*
 * Handles the order-creation response by storing the returned order code on the fragment and then
 * branching on the pay type chosen in the popup (values[0]). Type "1" finishes sign-up locally.
 * Types "2" and "3" request WeChat or Alipay pay parameters and pass this listener on, so the pay
 * step can reach the fragment.
 */
package com.dorvoza.ui.livetys.vod;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.event.EventList;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class TVodDetailFragOrderListener extends ZnzHttpListener {
    final TVodDetailFragQueryMoneyListener queryListener;
    /**
     * Comes straight from the pay-way popup callback; only element 0 is read, so the array must
     * hold at least one entry.
     */
    final String[] values;

    TVodDetailFragOrderListener(TVodDetailFragQueryMoneyListener queryListener, String[] values) {
        this.queryListener = queryListener;
        this.values = values;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        // Stored before the switch so that case "3" can read it back from the fragment.
        queryListener.signUpListener.frag.currentOrderCode = responseObject.getString("order_code");
        Map<String, String> params = new HashMap<>();
        switch (values[0]) {
            case "1":
                queryListener.signUpListener.frag.mDataManager.showToast("报名成功");
                // Bumps the shown participant count by running the view's current text through
                // StringUtil.getNumUP.
                queryListener.signUpListener.frag.mDataManager.setValueToView(
                        queryListener.signUpListener.frag.tvPeople,
                        StringUtil.getNumUP(queryListener.signUpListener.frag.mDataManager.getValueFromView(queryListener.signUpListener.frag.tvPeople)));
                EventBus.getDefault().post(new EventList<>(1280, queryListener.signUpListener.frag.bean));
                queryListener.signUpListener.frag.handlePrepareLive();
                break;
            case "2":
                // Case "2" takes the code from the response, while case "3" reads the copy just
                // stored on the fragment; both hold the same value.
                params.put("order_code", responseObject.getString("order_code"));
                params.put("t", "APP");
                queryListener.signUpListener.frag.userModel.requestPayWxParams(params, new TVodDetailFragWxPayListener(this));
                break;
            case "3":
                params.put("order_code", queryListener.signUpListener.frag.currentOrderCode);
                queryListener.signUpListener.frag.userModel.requestPayAliParams(params, new TVodDetailFragAliPayListener(this));
                break;
        }
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
