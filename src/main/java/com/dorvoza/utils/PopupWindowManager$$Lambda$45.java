/*
 * Packages a PopupWindowManager, a click listener and three boolean values into a
 * View.OnClickListener; each click calls the manager's _lambda$showLiveRoom$44 with the listener,
 * the three booleans in their captured order, and the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$45 implements View.OnClickListener {
    /**
     * The booleans are primitive copies taken at creation, so changing the caller's variables
     * afterwards has no effect here and new values need a new listener.
     */
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final boolean thirdFlag;
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private PopupWindowManager$$Lambda$45(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.manager = popupWindowManager;
        this.listener = onPopupWindowClickListener;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        return new PopupWindowManager$$Lambda$45(popupWindowManager, onPopupWindowClickListener, firstFlag, secondFlag, thirdFlag);
    }

    /**
     * The boolean parameters are positional: swapping firstFlag and thirdFlag here swaps them in
     * the call to _lambda$showLiveRoom$44.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        return new PopupWindowManager$$Lambda$45(popupWindowManager, onPopupWindowClickListener, firstFlag, secondFlag, thirdFlag);
    }

    public void onClick(View view) {
        this.manager._lambda$showLiveRoom$44(this.listener, this.firstFlag, this.secondFlag, this.thirdFlag, view);
    }
}
