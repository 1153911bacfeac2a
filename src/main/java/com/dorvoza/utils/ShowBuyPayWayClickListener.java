/*
 * Binds a PopupWindowManager and an OnPopupWindowClickListener into a View.OnClickListener; each
 * click calls the manager's _lambda$showBuyPayWay$15 with that listener and the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    /**
     * Captured at construction and handed to the manager on every click; create builds a fresh
     * instance per call, so each button can carry its own callback.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowBuyPayWayClickListener(PopupWindowManager manager,
                                       PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private static View.OnClickListener get(PopupWindowManager manager,
                                            PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayClickListener(manager, listener);
    }

    public static View.OnClickListener create(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWayClickListener(manager, listener);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWay$15(listener, v);
    }
}
