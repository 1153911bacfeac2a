/*
 * Adapts a PopupWindowManager to View.OnClickListener: each click is forwarded, with the clicked
 * view, to the manager's _lambda$showReward$29.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$30 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$30(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$30(popupWindowManager);
    }

    /**
     * Creates a fresh listener on every call, bound to the given manager; the private get$Lambda
     * builds the same thing.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$30(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showReward$29(view);
    }
}
