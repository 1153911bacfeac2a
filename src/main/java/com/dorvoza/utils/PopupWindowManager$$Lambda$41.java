/*
 * Turns a PopupWindowManager and a caller's OnPopupWindowClickListener into a View.OnClickListener
 * that forwards the listener and the clicked view to _lambda$showLiveDetailUser$40.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$41 implements View.OnClickListener {
    /**
     * Captured once at creation: whichever listener was passed to lambdaFactory$ is the one handed
     * on at every click.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$41(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$41(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Returns a new instance per call; the manager comes first here even though onClick passes the
     * listener first.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$41(popupWindowManager, onPopupWindowClickListener);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveDetailUser$40(this.listener, view);
    }
}
