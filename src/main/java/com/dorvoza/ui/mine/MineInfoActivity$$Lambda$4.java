/*
 * Forwards every click to the static MineInfoActivity._lambda$initializeView$4 with the clicked
 * view; since no activity is captured, one shared instance serves all callers.
 */
package com.dorvoza.ui.mine;

import android.view.View;

final /* synthetic */ class MineInfoActivity$$Lambda$4 implements View.OnClickListener {
    private static final MineInfoActivity$$Lambda$4 instance = new MineInfoActivity$$Lambda$4();

    private MineInfoActivity$$Lambda$4() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MineInfoActivity._lambda$initializeView$4(view);
    }
}
