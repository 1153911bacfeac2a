/*
 * Wraps a PopupWindowManager and an OnPopupWindowClickListener as a View.OnClickListener that
 * hands the listener and clicked view to _lambda$showLiveRoom$46 on each click.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$47 implements View.OnClickListener {
    /**
     * Fixed at construction; the same listener reference reaches the manager on every click.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$47(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$47(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Builds a fresh listener per call, with manager then listener, while the target receives
     * listener then view.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$47(popupWindowManager, onPopupWindowClickListener);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveRoom$46(this.listener, view);
    }
}
