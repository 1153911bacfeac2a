/*
 * Click listener that forwards its stored OnPopupWindowClickListener and boolean array, with the
 * clicked view, to PopupWindowManager's _lambda$showBuySeriesIntro$6.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$7 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * Only the array reference is final. The constructor keeps the caller's array, not a copy, so
     * element changes made by the caller are seen on the next click, and changes made by the
     * callee are seen by the caller.
     */
    private final boolean[] arg$3;

    private PopupWindowManager$$Lambda$7(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean[] flags) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = flags;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean[] flags) {
        return new PopupWindowManager$$Lambda$7(popupWindowManager, onPopupWindowClickListener, flags);
    }

    /**
     * Returns a fresh instance on every call.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean[] flags) {
        return new PopupWindowManager$$Lambda$7(popupWindowManager, onPopupWindowClickListener, flags);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showBuySeriesIntro$6(this.arg$2, this.arg$3, view);
    }
}
