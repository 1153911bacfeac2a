/*
 * Adapts a PopupWindowManager to View.OnClickListener so that each click and its view reach the
 * manager's _lambda$showPublishSelections$35.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$36 implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PopupWindowManager$$Lambda$36(PopupWindowManager popupWindowManager) {
        this.manager = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$36(popupWindowManager);
    }

    /**
     * Every call yields a distinct listener holding only the manager; get$Lambda constructs the
     * same object privately.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$36(popupWindowManager);
    }

    public void onClick(View view) {
        this.manager._lambda$showPublishSelections$35(view);
    }
}
