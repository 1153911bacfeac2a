/*
 * Forwards every click to the static MineInfoActivity._lambda$initializeView$6 with the clicked
 * view; since no activity is captured, one shared instance serves all callers.
 */
package com.dorvoza.ui.mine;

import android.view.View;

final /* synthetic */ class MineInfoActivity$$Lambda$6 implements View.OnClickListener {
    private static final MineInfoActivity$$Lambda$6 instance = new MineInfoActivity$$Lambda$6();

    private MineInfoActivity$$Lambda$6() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MineInfoActivity._lambda$initializeView$6(view);
    }
}
