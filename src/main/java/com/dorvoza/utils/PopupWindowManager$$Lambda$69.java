/*
 * Click listener that keeps a PopupWindowManager, an OnPopupWindowClickListener and a UiSeeKBar.
 * On each click it hands the latter two, plus the clicked view, to the manager's
 * _lambda$showReportScore$68.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.views.other.UiSeeKBar;

final class PopupWindowManager$$Lambda$69 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final UiSeeKBar arg$3;

    private PopupWindowManager$$Lambda$69(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, UiSeeKBar uiSeeKBar) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = uiSeeKBar;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, UiSeeKBar uiSeeKBar) {
        return new PopupWindowManager$$Lambda$69(popupWindowManager, onPopupWindowClickListener, uiSeeKBar);
    }

    /**
     * Each call builds a new listener. The three references are stored as given and stay fixed, so
     * the listener always reports the same seek bar to the same callback.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, UiSeeKBar uiSeeKBar) {
        return new PopupWindowManager$$Lambda$69(popupWindowManager, onPopupWindowClickListener, uiSeeKBar);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showReportScore$68(this.arg$2, this.arg$3, view);
    }
}
