/*
 * Bundles a manager, a boolean array and a click callback into a PopupWindow.OnDismissListener
 * that calls the manager's _lambda$showBuyPayWay$19 with both captured values whenever the window
 * closes.
 */
package com.dorvoza.utils;

import android.widget.PopupWindow;

final class ShowBuyPayWayDismissListener implements PopupWindow.OnDismissListener {

    private final PopupWindowManager manager;
    /**
     * Kept as the same array object the caller passed, so any element set by other holders of that
     * array before the window closes is what the dismiss handler reads.
     */
    private final boolean[] flags;

    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowBuyPayWayDismissListener(PopupWindowManager manager, boolean[] flags,
                                         PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.flags = flags;
        this.listener = listener;
    }

    private static PopupWindow.OnDismissListener get(PopupWindowManager manager, boolean[] flags,
                                                  PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayDismissListener(manager, flags, listener);
    }

    public static PopupWindow.OnDismissListener create(PopupWindowManager manager, boolean[] flags,
                                                    PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayDismissListener(manager, flags, listener);
    }

    @Override
    public void onDismiss() {
        manager._lambda$showBuyPayWay$19(flags, listener);
    }
}
