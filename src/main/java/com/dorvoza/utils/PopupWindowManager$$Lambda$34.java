/*
 * Captures a PopupWindowManager, an Activity and a ShareBean so that a View.OnClickListener can
 * pass all three, plus the clicked view, to the manager's _lambda$showShare$33.
 */
package com.dorvoza.utils;

import android.app.Activity;
import android.view.View;

import com.znz.compass.umeng.share.ShareBean;

final class PopupWindowManager$$Lambda$34 implements View.OnClickListener {
    private final Activity activity;
    /**
     * The reference is fixed at construction, but later edits to this same object are still seen
     * at click time.
     */
    private final ShareBean shareBean;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$34(PopupWindowManager popupWindowManager, Activity activity, ShareBean shareBean) {
        this.manager = popupWindowManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$34(popupWindowManager, activity, shareBean);
    }

    /**
     * Arguments arrive as manager, activity, shareBean, and onClick passes activity and shareBean
     * on in that same order; each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$34(popupWindowManager, activity, shareBean);
    }

    public void onClick(View view) {
        this.manager._lambda$showShare$33(this.activity, this.shareBean, view);
    }
}
