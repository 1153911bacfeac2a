/*
 * Click listener that keeps a PopupWindowManager, an OnPopupWindowClickListener and a String
 * array. On each click it forwards the callback, the array and the view to the manager's
 * _lambda$showSelectIndustry$75.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$76 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * Holds the caller's array itself, not a copy, so element writes made after construction but
     * before the click are what the callee reads.
     */
    private final String[] arg$3;

    private PopupWindowManager$$Lambda$76(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] values) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = values;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] values) {
        return new PopupWindowManager$$Lambda$76(popupWindowManager, onPopupWindowClickListener, values);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] values) {
        return new PopupWindowManager$$Lambda$76(popupWindowManager, onPopupWindowClickListener, values);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showSelectIndustry$75(this.arg$2, this.arg$3, view);
    }
}
