/*
 * Forwards every click to the static MineInfoActivity._lambda$initializeView$10 with the clicked
 * view; since no activity is captured, one shared instance serves all callers.
 */
package com.dorvoza.ui.mine;

import android.view.View;

final /* synthetic */ class MineInfoActivity$$Lambda$10 implements View.OnClickListener {
    private static final MineInfoActivity$$Lambda$10 instance = new MineInfoActivity$$Lambda$10();

    private MineInfoActivity$$Lambda$10() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MineInfoActivity._lambda$initializeView$10(view);
    }
}
