/*
 * Turns a VodDetailActivity5Callback into PopupWindowManager's popup-click listener. Each popup
 * click passes its string and string array unchanged to the callback's _lambda$onSuccess$0.
 */
package com.dorvoza.ui.live.vod;

import com.dorvoza.utils.PopupWindowManager;

final /* synthetic */ class VodDetailActivity5CallbackLambda1 implements PopupWindowManager.OnPopupWindowClickListener {
    /**
     * The callback that every popup click is sent to. It is fixed when the listener is built.
     */
    private final VodDetailActivity5Callback arg$1;

    private VodDetailActivity5CallbackLambda1(VodDetailActivity5Callback vodDetailActivity5Callback) {
        this.arg$1 = vodDetailActivity5Callback;
    }

    private static PopupWindowManager.OnPopupWindowClickListener getLambda(VodDetailActivity5Callback vodDetailActivity5Callback) {
        return new VodDetailActivity5CallbackLambda1(vodDetailActivity5Callback);
    }

    /**
     * Returns a new listener for the given callback on each call. Nothing is cached or shared
     * between calls.
     */
    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(VodDetailActivity5Callback vodDetailActivity5Callback) {
        return new VodDetailActivity5CallbackLambda1(vodDetailActivity5Callback);
    }

    @Override
    public void onPopupWindowClick(String str, String[] strArr) {
        this.arg$1._lambda$onSuccess$0(str, strArr);
    }
}
