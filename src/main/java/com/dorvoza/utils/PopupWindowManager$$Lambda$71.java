/*
 * Click listener that holds only a PopupWindowManager and, on each click, calls its
 * _lambda$showAddQuestion$70 with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$71 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$71(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$71(popupWindowManager);
    }

    /**
     * Builds a new instance per call; the manager is the only state it carries.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$71(popupWindowManager);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showAddQuestion$70(view);
    }
}
