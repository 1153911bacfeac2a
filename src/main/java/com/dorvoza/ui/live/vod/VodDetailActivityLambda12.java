/*
 * Turns VodDetailActivity into PopupWindowManager's popup-click listener. Each popup click passes
 * its string and string array unchanged to the activity's _lambda$handleComment$12.
 */
package com.dorvoza.ui.live.vod;

import com.dorvoza.utils.PopupWindowManager;

final /* synthetic */ class VodDetailActivityLambda12 implements PopupWindowManager.OnPopupWindowClickListener {
    /**
     * The activity that receives each popup click. It is kept by the listener, so the activity
     * stays reachable while the popup holds this listener.
     */
    private final VodDetailActivity arg$1;

    private VodDetailActivityLambda12(VodDetailActivity vodDetailActivity) {
        this.arg$1 = vodDetailActivity;
    }

    private static PopupWindowManager.OnPopupWindowClickListener getLambda(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda12(vodDetailActivity);
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda12(vodDetailActivity);
    }

    @Override
    public void onPopupWindowClick(String str, String[] strArr) {
        this.arg$1._lambda$handleComment$12(str, strArr);
    }
}
