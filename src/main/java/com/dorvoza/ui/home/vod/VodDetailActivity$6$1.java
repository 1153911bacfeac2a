/*
 * Handles the balance query made for a paid session by a user who is neither a member nor signed
 * up. It parses the response into a MoneyBean and opens the join popup, which shows the session's
 * fee next to the user's assets. The popup reports back the label of the tapped button plus its
 * values. Confirming payment sends a live-apply request that carries those values on to the next
 * listener.
 */
package com.dorvoza.ui.home.vod;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.bean.MoneyBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.mine.vip.VIPActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

class VodDetailActivity$6$1 extends ZnzHttpListener {
    final VodDetailActivity$6 detailListener;

    VodDetailActivity$6$1(VodDetailActivity$6 detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        VodDetailActivity vodDetailActivity = detailListener.vodDetailActivity;
        MoneyBean moneyBean = JSON.parseObject(responseObject.toString(), MoneyBean.class);
        // The popup is anchored to tvTimeNow. The type given to the callback is matched against
        // button labels, so a label not listed below does nothing.
        PopupWindowManager.getInstance(vodDetailActivity.context)
                .showJoin(vodDetailActivity.tvTimeNow, vodDetailActivity.activity, vodDetailActivity.bean.getFree_money(),
                        moneyBean.getAssets(), (type, values) -> {
                            switch (type) {
                                case "会员免费":
                                    vodDetailActivity.gotoActivity(VIPActivity.class);
                                    vodDetailActivity.finish();
                                    break;
                                case "确认支付":
                                    // The call below casts the activity's model to LiveModel, so
                                    // that model must be one. values is passed on untouched, so
                                    // the apply listener can read the pay type.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("live_id", vodDetailActivity.bean.getId());
                                    params.put("user_id", vodDetailActivity.mDataManager.readTempData("user_id"));
                                    params.put("org_id", vodDetailActivity.mDataManager.readTempData("org_id"));
                                    ((LiveModel) vodDetailActivity.mModel)
                                            .requestLiveApply(params, new VodDetailActivity$6$1$1(this, values));
                                    break;
                                case "取消":
                                    vodDetailActivity.finish();
                                    break;

                            }
                        });
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
