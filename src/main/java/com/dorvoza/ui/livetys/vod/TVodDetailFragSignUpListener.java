/*
 * Entry of the paid sign-up chain. It reads the response code and either blocks with a whitelist
 * dialog, closes with the server message, completes the sign-up, or, on "8", queries the user's
 * balance to start payment. The later listeners keep a reference back to this one, and through its
 * frag field they reach the fragment's views, models and pay flag.
 */
package com.dorvoza.ui.livetys.vod;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.event.EventList;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class TVodDetailFragSignUpListener extends ZnzHttpListener {
    final TVodDetailFrag frag;

    TVodDetailFragSignUpListener(TVodDetailFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        // Read before the switch for every code, but only the "8" branch uses it, passing it on as
        // the order's bk_bm_id.
        String bkId = responseObject.getString("id");
        switch (responseObject.getString("code")) {
            case "-9":
                new UIAlertDialog(frag.activity).builder()
                        .setCancelable(false)
                        .setMsg("本场路演仅对" + frag.bean.getOrg_name() + "白名单用户开放")
                        .setNegativeButton("取消", v -> {
                            frag.finish();
                        })
                        .setPositiveButton("了解详情", v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", responseObject.getString("home_path"));
                            bundle.putString("title", "详情");
                            frag.gotoActivity(WebViewActivity.class, bundle);
                            frag.finish();
                        }).show();
                break;
            case "-8":
                frag.mDataManager.showToast(responseObject.getString("msg"));
                frag.finish();
                break;
            case "9":
                if (frag.bean.getType().equals("2")) {
                    frag.mDataManager.saveTempData("ly_count", "1");
                } else {
                    frag.mDataManager.saveTempData("hy_count", "1");
                }
                frag.mDataManager.showToast("报名成功");
                // Same ending as the order listener's pay type "1" branch, which shows the toast,
                // posts event 1280 and prepares the live but bumps the people count instead of
                // saving a flag.
                EventBus.getDefault().post(new EventList<>(1280, frag.bean));
                frag.handlePrepareLive();
                break;
            case "8":
                Map<String, String> params = new HashMap<>();
                params.put("user_id", frag.mDataManager.readTempData("user_id"));
                // Only user_id is sent; the balance listener gets this listener and bkId so that
                // it can build the order later.
                frag.userModel.requestQueryMoney(params, new TVodDetailFragQueryMoneyListener(this,bkId));
                break;
            default:
                frag.mDataManager.showToast(responseObject.getString("msg"));
                frag.finish();
                break;
        }
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
