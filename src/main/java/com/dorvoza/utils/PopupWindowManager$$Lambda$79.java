/*
 * Click listener that keeps a PopupWindowManager, an EditText and an Activity. On each click it
 * forwards the EditText, the Activity and the view to the manager's
 * _lambda$showChangeServiceIP$78.
 */
package com.dorvoza.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

final class PopupWindowManager$$Lambda$79 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * The widget itself is stored, not its text, so the callee sees what the field holds at click
     * time rather than at construction.
     */
    private final EditText arg$2;
    private final Activity arg$3;

    private PopupWindowManager$$Lambda$79(PopupWindowManager popupWindowManager, EditText editText, Activity activity) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = editText;
        this.arg$3 = activity;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, EditText editText, Activity activity) {
        return new PopupWindowManager$$Lambda$79(popupWindowManager, editText, activity);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, EditText editText, Activity activity) {
        return new PopupWindowManager$$Lambda$79(popupWindowManager, editText, activity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showChangeServiceIP$78(this.arg$2, this.arg$3, view);
    }
}
