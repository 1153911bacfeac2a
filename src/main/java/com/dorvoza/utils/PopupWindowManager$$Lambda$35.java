/*
 * Captures a PopupWindowManager, an Activity and a ShareBean, and on each click passes them with
 * the clicked view to the manager's _lambda$showShare$34.
 */
package com.dorvoza.utils;

import android.app.Activity;
import android.view.View;

import com.znz.compass.umeng.share.ShareBean;

final class PopupWindowManager$$Lambda$35 implements View.OnClickListener {
    private final Activity activity;
    /**
     * The reference is fixed when the listener is built; changes made to that same object before
     * the click are what the manager sees.
     */
    private final ShareBean shareBean;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$35(PopupWindowManager popupWindowManager, Activity activity, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$35(popupWindowManager, activity, shareBean);
    }

    /**
     * Takes manager, activity and shareBean in that order and returns a new listener each time;
     * activity and shareBean reach the target in the same order.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$35(popupWindowManager, activity, shareBean);
    }

    public void onClick(View view) {
        this.manager._lambda$showShare$34(this.activity, this.shareBean, view);
    }
}
