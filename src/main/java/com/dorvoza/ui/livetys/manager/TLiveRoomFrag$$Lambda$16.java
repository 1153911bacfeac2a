/*
 * Stateless click listener that forwards each clicked view to the static
 * TLiveRoomFrag._lambda$null$21 and needs no fragment instance.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;

final /* synthetic */ class TLiveRoomFrag$$Lambda$16 implements View.OnClickListener {
    /**
     * One shared instance, created when the class loads, is returned by every lambdaFactory$ call.
     */
    private static final TLiveRoomFrag$$Lambda$16 instance = new TLiveRoomFrag$$Lambda$16();

    private TLiveRoomFrag$$Lambda$16() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(View view) {
        TLiveRoomFrag._lambda$null$21(view);
    }
}
