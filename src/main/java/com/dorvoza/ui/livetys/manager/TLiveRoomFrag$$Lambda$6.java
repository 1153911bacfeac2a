/*
 * Click listener that forwards the clicked view to _lambda$onBackPressed$13 on the bound
 * TLiveRoomFrag.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;

final /* synthetic */ class TLiveRoomFrag$$Lambda$6 implements View.OnClickListener {
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$6(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static View.OnClickListener get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$6(tLiveRoomFrag);
    }

    /**
     * Each call makes a new listener, so listeners built for the same fragment are still distinct
     * objects.
     */
    public static View.OnClickListener lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$6(tLiveRoomFrag);
    }

    public void onClick(View view) {
        this.frag._lambda$onBackPressed$13(view);
    }
}
