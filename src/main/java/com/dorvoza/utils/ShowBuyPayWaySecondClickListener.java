/*
 * Binds a manager and an OnPopupWindowClickListener into a click handler that calls the manager's
 * _lambda$showBuyPayWay$16 with that callback and the clicked view each time it fires.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWaySecondClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    /**
     * Fixed for the life of this handler; since create allocates a new instance on every call,
     * separate buttons can each be bound to a different callback.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowBuyPayWaySecondClickListener(PopupWindowManager manager,
                                             PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.listener = listener;

    }

    private static View.OnClickListener get(PopupWindowManager manager,
                                            PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWaySecondClickListener(manager, listener);
    }

    public static View.OnClickListener create(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowBuyPayWaySecondClickListener(manager, listener);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWay$16(listener, v);
    }
}
