package com.dorvoza.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dorvoza.event.EventPay;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat Pay result screen, which WeChat opens by this exact name when a payment ends. It hands
 * the result to the pay screens as EventPay: 1024 paid, 1026 cancelled, 1025 failed.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int errCode = getIntent().getIntExtra("errCode", -1);
        EventBus.getDefault().post(new EventPay(errCode == 0 ? 1024 : errCode == -2 ? 1026 : 1025));
        finish();
    }
}
