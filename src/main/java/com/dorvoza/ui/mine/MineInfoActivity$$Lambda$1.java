/*
 * Turns a click on a view into a call to _lambda$initializeNavigation$0 on the MineInfoActivity it
 * was built with, passing the clicked view through unchanged.
 */
package com.dorvoza.ui.mine;

import android.view.View;

final /* synthetic */ class MineInfoActivity$$Lambda$1 implements View.OnClickListener {
    private final MineInfoActivity arg$1;

    private MineInfoActivity$$Lambda$1(MineInfoActivity mineInfoActivity) {
        this.arg$1 = mineInfoActivity;
    }

    private static View.OnClickListener get$Lambda(MineInfoActivity mineInfoActivity) {
        return new MineInfoActivity$$Lambda$1(mineInfoActivity);
    }

    /**
     * Returns a new listener on each call, bound to the given activity; get$Lambda builds the same
     * kind of object.
     */
    public static View.OnClickListener lambdaFactory$(MineInfoActivity mineInfoActivity) {
        return new MineInfoActivity$$Lambda$1(mineInfoActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$initializeNavigation$0(view);
    }
}
