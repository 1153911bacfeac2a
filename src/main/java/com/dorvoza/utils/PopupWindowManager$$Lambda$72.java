/*
 * Editor-action listener that keeps a PopupWindowManager, an EditTextWithLimit and an
 * OnPopupWindowClickListener. It hands each action, with the event arguments, to the manager's
 * _lambda$showAddQuestion$71.
 */
package com.dorvoza.utils;

import android.view.KeyEvent;
import android.widget.TextView;

import com.znz.compass.znzlibray.views.EditTextWithLimit;

final class PopupWindowManager$$Lambda$72 implements TextView.OnEditorActionListener {
    private final PopupWindowManager arg$1;
    private final EditTextWithLimit arg$2;
    private final PopupWindowManager.OnPopupWindowClickListener arg$3;

    private PopupWindowManager$$Lambda$72(PopupWindowManager popupWindowManager, EditTextWithLimit editTextWithLimit, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = editTextWithLimit;
        this.arg$3 = onPopupWindowClickListener;
    }

    private static TextView.OnEditorActionListener get$Lambda(PopupWindowManager popupWindowManager, EditTextWithLimit editTextWithLimit, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$72(popupWindowManager, editTextWithLimit, onPopupWindowClickListener);
    }

    public static TextView.OnEditorActionListener lambdaFactory$(PopupWindowManager popupWindowManager, EditTextWithLimit editTextWithLimit, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$72(popupWindowManager, editTextWithLimit, onPopupWindowClickListener);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return this.arg$1._lambda$showAddQuestion$71(this.arg$2, this.arg$3, textView, i, keyEvent);
    }
}
