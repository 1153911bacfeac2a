/*
 * Binds a click listener and a String array into a View.OnClickListener that calls the static
 * PopupWindowManager._lambda$showPublishSelections$36; no manager instance is captured because the
 * target is static.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$37 implements View.OnClickListener {
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Stored by reference, so the array's contents at click time, not at creation, are what the
     * static method receives.
     */
    private final String[] items;

    private PopupWindowManager$$Lambda$37(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        this.listener = onPopupWindowClickListener;
        this.items = items;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        return new PopupWindowManager$$Lambda$37(onPopupWindowClickListener, items);
    }

    /**
     * A new listener is returned per call; the listener comes first and the array second, matching
     * the order used in onClick.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        return new PopupWindowManager$$Lambda$37(onPopupWindowClickListener, items);
    }

    public void onClick(View view) {
        PopupWindowManager._lambda$showPublishSelections$36(this.listener, this.items, view);
    }
}
