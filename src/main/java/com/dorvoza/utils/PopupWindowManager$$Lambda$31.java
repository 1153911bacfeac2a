/*
 * Adapts a PopupWindowManager to View.OnClickListener, forwarding every click and its view to the
 * manager's _lambda$showReward$30.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$31 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$31(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$31(popupWindowManager);
    }

    /**
     * Returns a new listener per call, tied to this manager; get$Lambda builds an identical
     * instance privately.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$31(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showReward$30(view);
    }
}
