/*
 * Adapts a PopupWindowManager to View.OnClickListener, routing each click and its view to the
 * manager's _lambda$showLiveDetailUser$39.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$40 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$40(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$40(popupWindowManager);
    }

    /**
     * A fresh listener per call that holds only the manager; the private get$Lambda does the same
     * construction.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$40(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveDetailUser$39(view);
    }
}
