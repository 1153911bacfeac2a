/*
 * Wraps a PopupWindowManager, a boolean array and a click listener as a
 * PopupWindow.OnDismissListener, and on dismissal hands both captured values back to the manager's
 * _lambda$showBuyIntro$2.
 */
package com.dorvoza.utils;

import android.widget.PopupWindow;

final class PopupWindowManager$$Lambda$3 implements PopupWindow.OnDismissListener {
    private final PopupWindowManager manager;
    /**
     * The array is held by reference, not copied, so any element changed by another holder of the
     * same array before dismissal is what the manager receives.
     */
    private final boolean[] flags;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopupWindowManager$$Lambda$3(PopupWindowManager popupWindowManager, boolean[] flags, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.manager = popupWindowManager;
        this.flags = flags;
        this.listener = onPopupWindowClickListener;
    }

    private static PopupWindow.OnDismissListener get$Lambda(PopupWindowManager popupWindowManager, boolean[] flags, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$3(popupWindowManager, flags, onPopupWindowClickListener);
    }

    /**
     * Each call returns a new instance and nothing is cached, so two calls yield two distinct
     * listeners.
     */
    public static PopupWindow.OnDismissListener lambdaFactory$(PopupWindowManager popupWindowManager, boolean[] flags, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$3(popupWindowManager, flags, onPopupWindowClickListener);
    }

    public void onDismiss() {
        this.manager._lambda$showBuyIntro$2(this.flags, this.listener);
    }
}
