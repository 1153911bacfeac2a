// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha.Captcha), not the real SDK:
// no captcha window and no anti-bot service; validation calls back on the main thread with a local
// token. Tests may set OUTCOME to FAIL (empty token) or CANCEL (onCancel).
package com.netease.nis.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {
    public static final int PASS = 0;
    public static final int FAIL = 1;
    public static final int CANCEL = 2;
    public static volatile int OUTCOME = PASS;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String captchaId;
    private CaptchaListener listener;

    public Captcha(Context context) {
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setDebug(boolean debug) {
    }

    public void setTimeout(int timeout) {
    }

    public void start() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReady(true);
                }
            }
        });
    }

    public boolean checkParams() {
        return captchaId != null && captchaId.trim().length() > 0 && listener != null;
    }

    public boolean Validate() {
        if (!checkParams()) {
            return false;
        }
        final int outcome = OUTCOME;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (outcome == CANCEL) {
                    listener.onCancel();
                } else if (outcome == FAIL) {
                    listener.onValidate("false", "", "validate failed");
                } else {
                    listener.onValidate("true", "standin-" + UUID.randomUUID().toString().replace("-", ""), "");
                }
                listener.closeWindow();
            }
        });
        return true;
    }
}
