/*
 * Turns a TLiveDetailFrag and a string into a Runnable. lambdaFactory$ captures both, and run()
 * later passes that same string to the fragment's _lambda$onRoomBroadcastMsg$27.
 */
package com.dorvoza.ui.livetys.live;

final class TLiveDetailFrag$$Lambda$22 implements Runnable {
    private final TLiveDetailFrag arg$1;
    /**
     * Captured when the Runnable is built, so run() delivers the value from that moment even if it
     * executes later; null is stored as given.
     */
    private final String arg$2;

    private TLiveDetailFrag$$Lambda$22(TLiveDetailFrag tLiveDetailFrag, String str) {
        this.arg$1 = tLiveDetailFrag;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(TLiveDetailFrag tLiveDetailFrag, String str) {
        return new TLiveDetailFrag$$Lambda$22(tLiveDetailFrag, str);
    }

    public static Runnable lambdaFactory$(TLiveDetailFrag tLiveDetailFrag, String str) {
        return new TLiveDetailFrag$$Lambda$22(tLiveDetailFrag, str);
    }

    @Override
    public void run() {
        // Uses the stored string, not any current value elsewhere.
        this.arg$1._lambda$onRoomBroadcastMsg$27(this.arg$2);
    }
}
