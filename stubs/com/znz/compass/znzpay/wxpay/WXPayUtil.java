// Stand-in for the maker's WeChat Pay wrapper (com.znz.compass.znzpay.wxpay.WXPayUtil), not the
// maker's library and not WeChat Pay: nothing pays. The payment is reported as not completed
// (a toast); the app's success event (EventPay 1024) is never posted.
package com.znz.compass.znzpay.wxpay;

import android.app.Activity;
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
            }
        });
    }
}
