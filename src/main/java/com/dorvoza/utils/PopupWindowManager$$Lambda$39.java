/*
 * Packs a click listener and a String array into a View.OnClickListener that calls the static
 * PopupWindowManager._lambda$showPublishSelections$38 on each click; no manager instance is held.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$39 implements View.OnClickListener {
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * The array is not copied, so its contents at the moment of the click are what gets passed on.
     */
    private final String[] items;

    private PopupWindowManager$$Lambda$39(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        this.listener = onPopupWindowClickListener;
        this.items = items;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        return new PopupWindowManager$$Lambda$39(onPopupWindowClickListener, items);
    }

    /**
     * Each call builds a separate listener; the argument order matches the one onClick uses for
     * the static call.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] items) {
        return new PopupWindowManager$$Lambda$39(onPopupWindowClickListener, items);
    }

    public void onClick(View view) {
        PopupWindowManager._lambda$showPublishSelections$38(this.listener, this.items, view);
    }
}
