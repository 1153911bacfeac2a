/*
 * Packages a fragment and one string into a Runnable that later calls
 * _lambda$onRoomBroadcastMsg$17 with that string, letting the call be deferred without losing its
 * argument.
 */
package com.dorvoza.ui.livetys.meeting;

final class TMeetingDetailFrag$$Lambda$15 implements Runnable {
    private final TMeetingDetailFrag arg$1;
    /**
     * The string is fixed when the Runnable is built and strings are immutable, so a later run
     * delivers exactly that value, including null if null was given.
     */
    private final String arg$2;

    private TMeetingDetailFrag$$Lambda$15(TMeetingDetailFrag tMeetingDetailFrag, String str) {
        this.arg$1 = tMeetingDetailFrag;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(TMeetingDetailFrag tMeetingDetailFrag, String str) {
        return new TMeetingDetailFrag$$Lambda$15(tMeetingDetailFrag, str);
    }

    public static Runnable lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag, String str) {
        return new TMeetingDetailFrag$$Lambda$15(tMeetingDetailFrag, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onRoomBroadcastMsg$17(this.arg$2);
    }
}
