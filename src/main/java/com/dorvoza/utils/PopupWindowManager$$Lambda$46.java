/*
 * Turns a PopupWindowManager and an OnPopupWindowClickListener into a View.OnClickListener that
 * forwards the listener and clicked view to the manager's _lambda$showLiveRoom$45.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$46 implements View.OnClickListener {
    /**
     * Captured once, so the listener given to lambdaFactory$ is the one passed on at every click.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$46(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$46(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Each call returns a new instance; the manager is listed first here but is the receiver, not
     * an argument, in the forwarded call.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$46(popupWindowManager, onPopupWindowClickListener);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveRoom$45(this.listener, view);
    }
}
