/*
 * Binds a manager and an OnPopupWindowClickListener into a click handler that calls the manager's
 * _lambda$showJoinCircle$21 with that callback and the clicked view whenever it fires.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowJoinCircleSecondClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    /**
     * Fixed for the life of this handler; because create allocates a new object each time,
     * different views can be bound to different callbacks.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowJoinCircleSecondClickListener(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private static View.OnClickListener get(PopupWindowManager manager,
                                            PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowJoinCircleSecondClickListener(manager, listener);
    }

    public static View.OnClickListener create(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowJoinCircleSecondClickListener(manager, listener);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showJoinCircle$21(listener, v);
    }
}
