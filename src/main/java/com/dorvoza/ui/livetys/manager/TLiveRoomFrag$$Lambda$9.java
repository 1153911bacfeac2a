/*
 * Runnable that, when run, hands the String captured at creation to _lambda$toast$17 on the bound
 * fragment.
 */
package com.dorvoza.ui.livetys.manager;

final /* synthetic */ class TLiveRoomFrag$$Lambda$9 implements Runnable {
    private final TLiveRoomFrag frag;
    /**
     * Set once in the constructor, and String is immutable, so the text passed on run is exactly
     * the one given to lambdaFactory$.
     */
    private final String text;

    private TLiveRoomFrag$$Lambda$9(TLiveRoomFrag tLiveRoomFrag, String str) {
        this.frag = tLiveRoomFrag;
        this.text = str;
    }

    private static Runnable get$Lambda(TLiveRoomFrag tLiveRoomFrag, String str) {
        return new TLiveRoomFrag$$Lambda$9(tLiveRoomFrag, str);
    }

    public static Runnable lambdaFactory$(TLiveRoomFrag tLiveRoomFrag, String str) {
        return new TLiveRoomFrag$$Lambda$9(tLiveRoomFrag, str);
    }

    public void run() {
        this.frag._lambda$toast$17(this.text);
    }
}
