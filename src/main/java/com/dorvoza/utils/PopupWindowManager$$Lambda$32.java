/*
 * Turns a PopupWindowManager into a View.OnClickListener whose clicks, with the clicked view, go
 * to the manager's _lambda$showReward$31.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$32 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$32(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$32(popupWindowManager);
    }

    /**
     * No caching: every call builds a separate listener bound to the given manager, as get$Lambda
     * also does.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$32(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showReward$31(view);
    }
}
