/*
 * Dialog listener that forwards the dialog and the int Android passes for the clicked button or
 * item to _lambda$null$7 on the bound TLiveRoomFrag.
 */
package com.dorvoza.ui.livetys.manager;

import android.content.DialogInterface;

final /* synthetic */ class TLiveRoomFrag$$Lambda$21 implements DialogInterface.OnClickListener {
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$21(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static DialogInterface.OnClickListener get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$21(tLiveRoomFrag);
    }

    /**
     * Each call builds a fresh instance, and each one keeps its own reference to the fragment.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$21(tLiveRoomFrag);
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.frag._lambda$null$7(dialogInterface, i);
    }
}
