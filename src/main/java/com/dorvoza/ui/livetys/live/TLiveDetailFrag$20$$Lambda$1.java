/*
 * Runnable that keeps one TLiveDetailFrag$20 countdown and, when run, calls its
 * _lambda$onFinish$0. That timer's onFinish hands an instance to runOnUiThread, so the call
 * executes on the UI thread.
 */
package com.dorvoza.ui.livetys.live;

final class TLiveDetailFrag$20$$Lambda$1 implements Runnable {
    private final TLiveDetailFrag$20 timer;

    private TLiveDetailFrag$20$$Lambda$1(TLiveDetailFrag$20 tLiveDetailFrag$20) {
        this.timer = tLiveDetailFrag$20;
    }

    private static Runnable get$Lambda(TLiveDetailFrag$20 tLiveDetailFrag$20) {
        return new TLiveDetailFrag$20$$Lambda$1(tLiveDetailFrag$20);
    }

    public static Runnable lambdaFactory$(TLiveDetailFrag$20 tLiveDetailFrag$20) {
        return new TLiveDetailFrag$20$$Lambda$1(tLiveDetailFrag$20);
    }

    public void run() {
        this.timer._lambda$onFinish$0();
    }
}
