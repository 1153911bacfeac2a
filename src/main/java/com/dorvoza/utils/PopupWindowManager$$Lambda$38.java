/*
 * Holds a click listener and a String array as a View.OnClickListener, and on each click hands
 * them with the view to the static PopupWindowManager._lambda$showPublishSelections$37; no manager
 * is needed.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$38 implements View.OnClickListener {
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Kept by reference, so element changes made before the click are visible to the static
     * method.
     */
    private final String[] items;

    private PopupWindowManager$$Lambda$38(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        this.listener = onPopupWindowClickListener;
        this.items = items;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        return new PopupWindowManager$$Lambda$38(onPopupWindowClickListener, items);
    }

    /**
     * Returns a new instance per call; the listener and array order is kept unchanged in the
     * forwarded call.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        return new PopupWindowManager$$Lambda$38(onPopupWindowClickListener, items);
    }

    public void onClick(View view) {
        PopupWindowManager._lambda$showPublishSelections$37(this.listener, this.items, view);
    }
}
