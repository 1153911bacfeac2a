/*
 * Combines a PopupWindowManager and an OnPopupWindowClickListener into a View.OnClickListener that
 * passes the listener and clicked view to _lambda$showLiveDetailUser$42.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$43 implements View.OnClickListener {
    /**
     * Set once in the constructor; the same listener reference is forwarded on every click.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$43(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$43(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Produces a new listener each time, with the manager first and the listener second, unlike
     * the order used in the forwarded call.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$43(popupWindowManager, onPopupWindowClickListener);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveDetailUser$42(this.listener, view);
    }
}
