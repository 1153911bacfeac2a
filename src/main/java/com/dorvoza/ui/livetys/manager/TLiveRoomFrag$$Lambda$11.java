/*
 * When run, this calls _lambda$handleLiveInitSuccess$19 on the bound TLiveRoomFrag and passes no
 * arguments.
 */
package com.dorvoza.ui.livetys.manager;

final /* synthetic */ class TLiveRoomFrag$$Lambda$11 implements Runnable {
    /**
     * Set once in the constructor, so every run reaches the same fragment.
     */
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$11(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static Runnable get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$11(tLiveRoomFrag);
    }

    public static Runnable lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$11(tLiveRoomFrag);
    }

    public void run() {
        this.frag._lambda$handleLiveInitSuccess$19();
    }
}
