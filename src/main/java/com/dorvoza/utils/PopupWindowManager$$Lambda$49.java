/*
 * Wires three CheckBox widgets, a click listener and a PopupWindowManager into a
 * View.OnClickListener that, on each click, hands them with the clicked view to the manager's
 * _lambda$showPublishToWho$48.
 */
package com.dorvoza.utils;

import android.view.View;
import android.widget.CheckBox;

final class PopupWindowManager$$Lambda$49 implements View.OnClickListener {
    /**
     * The widgets themselves are held, not their checked state, so the target method sees whatever
     * state the boxes have at the moment of the click.
     */
    private final CheckBox checkBox;
    private final CheckBox checkBox2;
    private final CheckBox checkBox3;
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopupWindowManager$$Lambda$49(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        return new PopupWindowManager$$Lambda$49(popupWindowManager, onPopupWindowClickListener, checkBox, checkBox2, checkBox3);
    }

    /**
     * The order of the three CheckBox arguments is kept through to the target call, so reordering
     * them here changes which box the manager receives first.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        return new PopupWindowManager$$Lambda$49(popupWindowManager, onPopupWindowClickListener, checkBox, checkBox2, checkBox3);
    }

    public void onClick(View view) {
        this.manager._lambda$showPublishToWho$48(this.listener, this.checkBox, this.checkBox2, this.checkBox3, view);
    }
}
