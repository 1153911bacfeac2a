/*
 * Turns a TLiveDetailFrag into a Runnable. lambdaFactory$ makes a new instance per call, and run()
 * calls the fragment's _lambda$onRoomLeave$24.
 */
package com.dorvoza.ui.livetys.live;

final class TLiveDetailFrag$$Lambda$20 implements Runnable {
    /**
     * Final and the only state; this keeps the fragment reachable while the Runnable is held.
     */
    private final TLiveDetailFrag arg$1;

    private TLiveDetailFrag$$Lambda$20(TLiveDetailFrag tLiveDetailFrag) {
        this.arg$1 = tLiveDetailFrag;
    }

    private static Runnable get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$20(tLiveDetailFrag);
    }

    public static Runnable lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$20(tLiveDetailFrag);
    }

    @Override
    public void run() {
        // Runs on the caller's thread; this class does no scheduling of its own.
        this.arg$1._lambda$onRoomLeave$24();
    }
}
