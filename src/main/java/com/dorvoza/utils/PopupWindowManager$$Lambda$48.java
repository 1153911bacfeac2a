/*
 * Adapts a PopupWindowManager to View.OnClickListener, routing every click and its view to the
 * manager's _lambda$showPublishToWho$47.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$48 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$48(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$48(popupWindowManager);
    }

    /**
     * A new listener is returned on every call, holding only the manager; get$Lambda is its
     * private copy.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$48(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showPublishToWho$47(view);
    }
}
