/*
 * Handles the reply to the order-creation request and branches on the pay type the user picked in
 * the join popup, read from values[0]. It stores the returned order code on the activity. Balance
 * payment then completes signup at once; the other two types ask the server for payment parameters
 * and hand them to the next nested listener.
 */
package com.dorvoza.ui.home.vod;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventList;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class VodDetailActivity$6$1$1$1 extends ZnzHttpListener {
    final VodDetailActivity$6$1$1 applyListener;

    VodDetailActivity$6$1$1$1(VodDetailActivity$6$1$1 applyListener) {
        this.applyListener = applyListener;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        VodDetailActivity vodDetailActivity = applyListener.moneyListener.detailListener.vodDetailActivity;
        // Stored before the switch so every branch, and any later payment callback, reads the same
        // order code.
        vodDetailActivity.currentOrderCode = responseObject.getString("order_code");
        Map<String, String> params = new HashMap<>();
        // Any pay type other than "1", "2" or "3" matches no case, so nothing further happens.
        switch (applyListener.values[0]) {
            case "1": //余额
                vodDetailActivity.mDataManager.showToast("报名成功");
                EventBus.getDefault().post(new EventList<LiveBean>(1280, vodDetailActivity.bean));
                vodDetailActivity.handlePrepareLive();
                break;
            case "2": //微信
                params.put("order_code", responseObject.getString("order_code"));
                params.put("t", "APP");
                vodDetailActivity.userModel.requestPayWxParams(params, new VodDetailActivity$6$1$1$1$1(this));
                break;
            case "3": //支付宝支付
                // Same order code as the one just stored. Unlike the branch above, no t parameter
                // is sent.
                params.put("order_code", vodDetailActivity.currentOrderCode);
                vodDetailActivity.userModel.requestPayAliParams(params, new VodDetailActivity$6$1$1$1$2(this));
                break;
        }
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
