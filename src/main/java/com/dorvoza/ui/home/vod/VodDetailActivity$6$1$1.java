/*
 * Handles the server's reply to the live-apply request and uses the response code to decide
 * whether the user may go on to pay. Code 9 sends an order-creation request whose listener keeps
 * this object, so it can read the chosen pay type. Code -9 explains a whitelist restriction in a
 * dialog, and any other code shows the server message and closes the screen.
 */
package com.dorvoza.ui.home.vod;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

class VodDetailActivity$6$1$1 extends ZnzHttpListener {
    final VodDetailActivity$6$1 moneyListener;
    /**
     * Results passed through from the join popup. Only the first element, the pay type, is used
     * downstream.
     */
    final String[] values;

    VodDetailActivity$6$1$1(VodDetailActivity$6$1 moneyListener, String[] values) {
        this.moneyListener = moneyListener;
        this.values = values;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        VodDetailActivity vodDetailActivity = moneyListener.detailListener.vodDetailActivity;
        switch (responseObject.getString("code")) {
            case "9":
                Map<String, String> params = new HashMap<>();
                params.put("user_id", vodDetailActivity.mDataManager.readTempData("user_id"));
                params.put("org_id", vodDetailActivity.mDataManager.readTempData("org_id"));
                params.put("b_res", "1");
                params.put("type", "1");
                // The value sent as pay_type is the same values[0] that later picks the branch in
                // the order listener, so the two always agree.
                params.put("pay_type", values[0]);
                params.put("bk_bm_id", responseObject.getString("id"));
                vodDetailActivity.userModel.requestOrderAdd(params, new VodDetailActivity$6$1$1$1(this));
                break;
            case "-9":
                new UIAlertDialog(vodDetailActivity.activity)
                        .builder()
                        .setMsg("本场路演仅对"
                                + vodDetailActivity.bean.getOrg_name()
                                + "白名单用户开放")
                        .setNegativeButton("取消",
                                v -> vodDetailActivity.finish())
                        .setPositiveButton("了解详情", v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", responseObject.getString("home_path"));
                            bundle.putString("title", "详情");
                            // Both dialog buttons finish the activity, so the screen closes
                            // whichever one is tapped. The detail button first opens the
                            // response's home_path in the web view.
                            vodDetailActivity.gotoActivity(WebViewActivity.class, bundle);
                            vodDetailActivity.finish();
                        })
                        .show();
                break;
            // -8 and the default branch run the same steps: show the server message, then close
            // the screen.
            case "-8":
                vodDetailActivity.mDataManager.showToast(responseObject.getString("msg"));
                vodDetailActivity.finish();
                break;
            default:
                vodDetailActivity.mDataManager.showToast(responseObject.getString("msg"));
                vodDetailActivity.finish();
                break;
        }
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
