/*
 * Bundles a manager, a boolean array and a click callback into a PopupWindow.OnDismissListener
 * that calls the manager's _lambda$showBuyPayWayNew$12 with both captured values each time the
 * window closes.
 */
package com.dorvoza.utils;

import android.widget.PopupWindow;

final class ShowBuyPayWayNewDismissListener implements PopupWindow.OnDismissListener {

    private final PopupWindowManager manager;
    /**
     * Held as the caller's own array rather than a copy, so flags written by other handlers
     * sharing it before dismissal are the values the dismiss call receives.
     */
    private final boolean[] flags;

    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowBuyPayWayNewDismissListener(PopupWindowManager manager, boolean[] flags,
                                         PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.flags = flags;
        this.listener = listener;
    }

    private static PopupWindow.OnDismissListener get(PopupWindowManager manager, boolean[] flags,
                                                  PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayNewDismissListener(manager, flags, listener);
    }

    public static PopupWindow.OnDismissListener create(PopupWindowManager manager, boolean[] flags,
                                                    PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayNewDismissListener(manager, flags, listener);
    }

    @Override
    public void onDismiss() {
        manager._lambda$showBuyPayWayNew$12(flags, listener);
    }
}
