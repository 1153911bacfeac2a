/*
 * Turns a manager plus an OnPopupWindowClickListener into a click handler that forwards each
 * click, with the clicked view, to the manager's _lambda$showBuyPayWayNew$13.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayNewClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    /**
     * Fixed per instance; create returns a new object on each call, so handlers built with
     * different callbacks never share this field, and the handler itself adds no logic beyond the
     * forward.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowBuyPayWayNewClickListener(PopupWindowManager manager,
                                       PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private static View.OnClickListener get(PopupWindowManager manager,
                                            PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayNewClickListener(manager, listener);
    }

    public static View.OnClickListener create(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayNewClickListener(manager, listener);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWayNew$13(listener, v);
    }
}
