/*
 * Reacts to the balance query made for a paid sign-up. It parses the response into a MoneyBean and
 * opens the pay-way popup, anchored on the fragment's people-count view, with the event's
 * free_money figure and the user's assets. The popup's button label picks the next step.
 * Confirming builds an order request whose listener keeps this one and the chosen values, which
 * the order step reads later.
 */
package com.dorvoza.ui.livetys.vod;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.bean.MoneyBean;
import com.dorvoza.ui.unuse.vip.VIPActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

class TVodDetailFragQueryMoneyListener extends ZnzHttpListener {
    final TVodDetailFragSignUpListener signUpListener;
    /**
     * Id taken from the sign-up response; it is sent as bk_bm_id when the order is created.
     */
    final String bkId;

    TVodDetailFragQueryMoneyListener(TVodDetailFragSignUpListener signUpListener, String bkId) {
        this.signUpListener = signUpListener;
        this.bkId = bkId;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        MoneyBean moneyBean = JSON.parseObject(responseObject.toString(), MoneyBean.class);
        PopupWindowManager.getInstance(signUpListener.frag.context).showBuyPayWayNew(
                signUpListener.frag.tvPeople,
                signUpListener.frag.activity,
                signUpListener.frag.bean.getFree_money(),
                moneyBean.getAssets(), (type, values) -> {
                    // Labels are matched exactly (member free, confirm payment, cancel); any other
                    // label does nothing.
                    switch (type) {
                        case "会员免费":
                            signUpListener.frag.gotoActivity(VIPActivity.class);
                            signUpListener.frag.finish();
                            break;
                        case "确认支付":
                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", signUpListener.frag.mDataManager.readTempData("user_id"));
                            params.put("org_id", signUpListener.frag.mDataManager.readTempData("org_id"));
                            // b_res and type are fixed at "1"; pay_type is the first popup value,
                            // which the order listener switches on again.
                            params.put("b_res", "1");
                            params.put("type", "1");
                            params.put("pay_type", values[0]);
                            params.put("bk_bm_id", bkId);
                            // theme_id is added only when the event has a non-blank one.
                            if (!StringUtil.isBlank(signUpListener.frag.bean.getTheme_id())) {
                                params.put("theme_id", signUpListener.frag.bean.getTheme_id());
                            }
                            signUpListener.frag.userModel.requestOrderAdd(params, new TVodDetailFragOrderListener(this,values));
                            break;
                        case "取消":
                            signUpListener.frag.liveClose();
                            break;
                    }
                });
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
