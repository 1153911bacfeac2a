// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not the real SDK: the
// listener the app implements.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady(boolean ret);

    void closeWindow();

    void onValidate(String result, String validate, String message);

    void onCancel();

    void onError(String errormsg);
}
