// Stand-in for the maker's Alipay wrapper (com.znz.compass.znzpay.alipay.AliPayUtil), not the
// maker's library and not Alipay: nothing pays. The result broadcast "ALIPAY_ACTION_0x222" always
// carries ALIPAY_STATUS = "取消" (cancelled).
package com.znz.compass.znzpay.alipay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class AliPayUtil {
    public static final String ACTION = "ALIPAY_ACTION_0x222";
    public static final String STATUS = "ALIPAY_STATUS";
    private final Activity activity;

    private AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    public static AliPayUtil getInstance(Activity activity) {
        return new AliPayUtil(activity);
    }

    public void startAliPay(String orderInfo) {
        Log.i("AliPayUtil", "stand-in: Alipay unavailable, order not paid");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION);
                intent.putExtra(STATUS, "取消");
                activity.sendBroadcast(intent);
            }
        });
    }
}
