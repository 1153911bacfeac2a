/*
 * Wraps a PopupWindowManager and an OnPopupWindowClickListener as a View.OnClickListener, sending
 * the listener and clicked view to the manager's _lambda$showLiveDetailUser$41 on each click.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$42 implements View.OnClickListener {
    /**
     * Fixed at construction, so this exact listener object is passed on at every click.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$42(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$42(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Every call builds a separate instance; the argument order here is manager then listener,
     * while the target receives listener then view.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$42(popupWindowManager, onPopupWindowClickListener);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveDetailUser$41(this.listener, view);
    }
}
