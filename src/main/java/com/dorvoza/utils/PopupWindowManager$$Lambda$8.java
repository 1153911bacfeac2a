/*
 * Stateless click listener that calls the static _lambda$showBuySeriesIntro$7 with the clicked
 * view.
 */
package com.dorvoza.utils;

import android.view.View;

final class PopupWindowManager$$Lambda$8 implements View.OnClickListener {
    /**
     * Nothing is captured, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final PopupWindowManager$$Lambda$8 instance = new PopupWindowManager$$Lambda$8();

    private PopupWindowManager$$Lambda$8() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        PopupWindowManager._lambda$showBuySeriesIntro$7(view);
    }
}
