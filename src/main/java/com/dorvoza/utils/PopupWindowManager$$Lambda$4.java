/*
 * Forwards a click to PopupWindowManager._lambda$showBuyIntro$3 together with a captured click
 * listener and boolean array, acting as a View.OnClickListener bound to one manager.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$4 implements View.OnClickListener {
    /**
     * Kept by reference, so writes the target method makes through this array are visible to every
     * other object holding the same array.
     */
    private final boolean[] flags;
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopupWindowManager$$Lambda$4(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean[] flags) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
        this.flags = flags;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean[] flags) {
        return new PopupWindowManager$$Lambda$4(popupWindowManager, onPopupWindowClickListener, flags);
    }

    /**
     * Takes manager, listener and flags in that order, while onClick passes listener, flags and
     * view; keep both orders in mind when editing.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean[] flags) {
        return new PopupWindowManager$$Lambda$4(popupWindowManager, onPopupWindowClickListener, flags);
    }

    public void onClick(View view) {
        this.manager._lambda$showBuyIntro$3(this.listener, this.flags, view);
    }
}
