/*
 * Adapts a PopupWindowManager to View.OnClickListener so that each click and its view go to the
 * manager's _lambda$showLiveRoom$43.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$44 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$44(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$44(popupWindowManager);
    }

    /**
     * Returns a distinct listener on each call, bound only to the manager; get$Lambda mirrors it
     * privately.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$44(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveRoom$43(view);
    }
}
