// Stand-in for the maker's WeChat Pay wrapper (com.znz.compass.znzpay.wxpay.WXPayUtil), not the
// maker's library and not WeChat Pay: nothing pays. The payment is reported as not completed
// (a toast), and WeChat's return to the app's pay result screen (<package>.wxapi.WXPayEntryActivity)
// carries the user-cancelled code -2; a paid result is never reported.
package com.znz.compass.znzpay.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

public class WXPayUtil {
    private final Activity activity;

    private WXPayUtil(Activity activity) {
        this.activity = activity;
    }

    public static WXPayUtil getInstance(Activity activity) {
        return new WXPayUtil(activity);
    }

    public void startWXPay(Map<String, String> params) {
        Log.i("WXPayUtil", "stand-in: WeChat Pay unavailable, order not paid " + params);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent().setClassName(activity,
                        activity.getPackageName() + ".wxapi.WXPayEntryActivity").putExtra("errCode", -2));
            }
        });
    }
}
