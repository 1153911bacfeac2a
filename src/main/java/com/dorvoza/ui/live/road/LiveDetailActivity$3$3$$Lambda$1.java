/*
 * Forwards PopupWindowManager popup clicks to the LiveDetailActivity$3$3 instance it was created
 * with, passing the type and values on to that object's _lambda$onSuccess$0.
 */
package com.dorvoza.ui.live.road;

import com.dorvoza.utils.PopupWindowManager;

final class LiveDetailActivity$3$3$$Lambda$1 implements PopupWindowManager.OnPopupWindowClickListener {
    /**
     * Captured when lambdaFactory$ runs, and lambdaFactory$ returns a new listener on each call.
     * The reference is final and never reassigned.
     */
    private final LiveDetailActivity$3$3 callback;

    private LiveDetailActivity$3$3$$Lambda$1(LiveDetailActivity$3$3 callback) {
        this.callback = callback;
    }

    private static PopupWindowManager.OnPopupWindowClickListener newInstance(LiveDetailActivity$3$3 callback) {
        return new LiveDetailActivity$3$3$$Lambda$1(callback);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(LiveDetailActivity$3$3 callback) {
        return new LiveDetailActivity$3$3$$Lambda$1(callback);
    }

    @Override
    public void onPopupWindowClick(String type, String[] values) {
        this.callback._lambda$onSuccess$0(type, values);
    }
}
