/*
 * Relays a RadioGroup checked-change event to _lambda$initializeView$14 on the captured
 * MineInfoActivity, passing both the group and the newly checked id.
 */
package com.dorvoza.ui.mine;

import android.widget.RadioGroup;

final /* synthetic */ class MineInfoActivity$$Lambda$14 implements RadioGroup.OnCheckedChangeListener {
    private final MineInfoActivity arg$1;

    private MineInfoActivity$$Lambda$14(MineInfoActivity mineInfoActivity) {
        this.arg$1 = mineInfoActivity;
    }

    private static RadioGroup.OnCheckedChangeListener get$Lambda(MineInfoActivity mineInfoActivity) {
        return new MineInfoActivity$$Lambda$14(mineInfoActivity);
    }

    /**
     * Builds a new listener on each call; the activity passed here is the one that receives every
     * later checked-change event from this listener.
     */
    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(MineInfoActivity mineInfoActivity) {
        return new MineInfoActivity$$Lambda$14(mineInfoActivity);
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.arg$1._lambda$initializeView$14(radioGroup, i);
    }
}
