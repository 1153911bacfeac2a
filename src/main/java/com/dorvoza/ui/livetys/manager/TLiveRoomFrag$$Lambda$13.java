/*
 * When run, this invokes _lambda$onRoomLeave$22 on the bound TLiveRoomFrag, with no arguments and
 * no state besides that fragment.
 */
package com.dorvoza.ui.livetys.manager;

final /* synthetic */ class TLiveRoomFrag$$Lambda$13 implements Runnable {
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$13(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static Runnable get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$13(tLiveRoomFrag);
    }

    /**
     * Each call builds a separate instance for the given fragment.
     */
    public static Runnable lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$13(tLiveRoomFrag);
    }

    public void run() {
        this.frag._lambda$onRoomLeave$22();
    }
}
