/*
 * Handles a registration response according to the server's code. "-9" shows a whitelist dialog;
 * "-8" and any unlisted code toast the message and close the fragment; "9" records the sign-up and
 * moves on to preparing the live. Unlike the sign-up listener it has no "8" branch, so it never
 * enters the pay chain.
 */
package com.dorvoza.ui.livetys.vod;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.event.EventList;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import org.greenrobot.eventbus.EventBus;

class TVodDetailFragRegisterListener extends ZnzHttpListener {
    final TVodDetailFrag frag;

    TVodDetailFragRegisterListener(TVodDetailFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        switch (responseObject.getString("code")) {
            case "-9":
                // The message says the roadshow is open only to the org's whitelist users. Both
                // buttons close the fragment, and the positive one first opens home_path in a
                // WebViewActivity. This dialog does not call setCancelable(false).
                new UIAlertDialog(frag.activity).builder()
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
                // A type of "2" sets ly_count and any other type sets hy_count; bean.getType()
                // must not be null here.
                if (frag.bean.getType().equals("2")) {
                    frag.mDataManager.saveTempData("ly_count", "1");
                } else {
                    frag.mDataManager.saveTempData("hy_count", "1");
                }
                frag.mDataManager.showToast("报名成功");
                // Posts event 1280 with the bean and then calls handlePrepareLive, the same ending
                // as the sign-up listener's "9" branch.
                EventBus.getDefault().post(new EventList<>(1280, frag.bean));
                frag.handlePrepareLive();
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
