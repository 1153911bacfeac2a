/*
 * Binds a manager and an OnPopupWindowClickListener into a View.OnClickListener; each click calls
 * the manager's _lambda$showJoinCircle$20 with that callback and the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowJoinCircleClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    /**
     * Set once at construction and passed on every click; create makes a new instance per call, so
     * each button can carry its own callback.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private ShowJoinCircleClickListener(PopupWindowManager manager,
                                        PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private static View.OnClickListener get(PopupWindowManager manager,
                                            PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowJoinCircleClickListener(manager, listener);
    }

    public static View.OnClickListener create(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener) {
        return new ShowJoinCircleClickListener(manager, listener);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showJoinCircle$20(listener, v);
    }
}
