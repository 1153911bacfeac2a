/*
 * Handles a signup reply using the same response codes as the live-apply listener, but with no
 * payment step. Code 9 completes signup directly: it shows a success toast, posts an EventList
 * carrying the current bean on the EventBus and prepares the live view. Code -9 explains a
 * whitelist restriction in a dialog, and every other code shows the server message and closes the
 * screen.
 */
package com.dorvoza.ui.home.vod;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventList;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import org.greenrobot.eventbus.EventBus;

class VodDetailActivity$7 extends ZnzHttpListener {
    final VodDetailActivity vodDetailActivity;

    VodDetailActivity$7(VodDetailActivity vodDetailActivity) {
        this.vodDetailActivity = vodDetailActivity;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        switch (responseObject.getString("code")) {
            case "9":
                vodDetailActivity.mDataManager.showToast("报名成功");
                EventBus.getDefault().post(new EventList<LiveBean>(1280, vodDetailActivity.bean));
                vodDetailActivity.handlePrepareLive();
                break;
            case "-9":
                // Both dialog buttons finish the activity. The detail button first opens the
                // response's home_path in the web view, titled 详情.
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
                            vodDetailActivity.gotoActivity(WebViewActivity.class, bundle);
                            vodDetailActivity.finish();
                        })
                        .show();
                break;
            // -8 and default run the same steps, so a new code needs its own case only if it
            // should act differently.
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
