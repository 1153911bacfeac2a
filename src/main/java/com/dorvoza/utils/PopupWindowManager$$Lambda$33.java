/*
 * Adapts a PopupWindowManager to View.OnClickListener, passing each click and its view to the
 * manager's _lambda$showShare$32.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$33 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$33(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$33(popupWindowManager);
    }

    /**
     * Builds a new listener on every call, holding only the manager; get$Lambda is the private
     * twin of this factory.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$33(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showShare$32(view);
    }
}
