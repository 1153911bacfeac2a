/*
 * Handles the server's reply to a sign-up order by recording the returned order code on the
 * fragment, then branching on values[0]. The free branch finishes locally with a toast, a count
 * update, an EventBus post and handlePrepareLive. The other two branches request payment
 * parameters through userModel, set isPaying, and start the WeChat or Alipay helper. The fragment
 * is always reached through parent.this$1.frag.
 */
package com.dorvoza.ui.livetys.live;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.event.EventList;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzpay.alipay.AliPayUtil;
import com.znz.compass.znzpay.wxpay.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class TLiveDetailFrag$4$1$1 extends ZnzHttpListener {
    final TLiveDetailFrag$4$1 parent;
    final String[] values;

    TLiveDetailFrag$4$1$1(TLiveDetailFrag$4$1 parent, String[] values) {
        super();
        this.parent = parent;
        this.values = values;
    }

    public void onSuccess(JSONObject response) {
        Map<String, String> params;
        super.onSuccess(response);
        // The order code is stored before the switch, so every branch, including default, leaves
        // it on the fragment. The Alipay branch reads it back from currentOrderCode, while the
        // WeChat branch reads order_code from responseObject again.
        this.parent.this$1.frag.currentOrderCode = this.responseObject.getString("order_code");
        params = new HashMap();
        // values[0]: "1" free sign-up, "2" WeChat pay, "3" Alipay
        switch (this.values[0]) {
            case "1":
                this.parent.this$1.frag.mDataManager.showToast("报名成功");
                // Replaces tvPeople's text with StringUtil.getNumUP applied to its current text,
                // so the displayed figure changes without refetching.
                this.parent.this$1.frag.mDataManager.setValueToView(this.parent.this$1.frag.tvPeople, StringUtil.getNumUP(this.parent.this$1.frag.mDataManager.getValueFromView(this.parent.this$1.frag.tvPeople)));
                // Posts an EventList carrying code 1280 and the fragment's bean on the default
                // EventBus.
                EventBus.getDefault().post(new EventList(1280, this.parent.this$1.frag.bean));
                this.parent.this$1.frag.handlePrepareLive();
                return;
            case "2":
                params.put("order_code", this.responseObject.getString("order_code"));
                params.put("t", "APP");
                this.parent.this$1.frag.userModel.requestPayWxParams(params, new ZnzHttpListener() {
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        Map<String, String> mapParams = new HashMap();
                        mapParams.put("appid", this.responseObject.getString("appid"));
                        mapParams.put("partnerid", this.responseObject.getString("partnerid"));
                        mapParams.put("prepayid", this.responseObject.getString("prepayid"));
                        mapParams.put("packageStr", this.responseObject.getString("packageStr"));
                        mapParams.put("nonceStr", this.responseObject.getString("nonceStr"));
                        mapParams.put("timeStamp", this.responseObject.getString("timeStamp"));
                        mapParams.put("paySign", this.responseObject.getString("paySign"));
                        // isPaying is set only once parameters arrive, just before startWXPay; a
                        // failed parameter request leaves it untouched.
                        parent.this$1.frag.isPaying = true;
                        WXPayUtil.getInstance(parent.this$1.frag.activity).startWXPay(mapParams);
                    }

                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                });
                return;
            case "3":
                params.put("order_code", this.parent.this$1.frag.currentOrderCode);
                this.parent.this$1.frag.userModel.requestPayAliParams(params, new ZnzHttpListener() {
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        parent.this$1.frag.isPaying = true;
                        // Unlike the WeChat branch, this one reads the order string from the raw
                        // response's object key and passes it whole to startAliPay.
                        AliPayUtil.getInstance(parent.this$1.frag.activity).startAliPay(response.getString("object"));
                    }

                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                });
                return;
            default:
                return;
        }
    }

    public void onFail(String errMsg) {
        super.onFail(errMsg);
    }
}
