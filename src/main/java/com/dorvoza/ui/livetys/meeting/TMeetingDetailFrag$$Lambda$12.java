/*
 * Wraps a call to the fragment's _lambda$onRoomJoin$12 in a Runnable, so it can be handed to any
 * API that accepts a Runnable and run later.
 */
package com.dorvoza.ui.livetys.meeting;

final class TMeetingDetailFrag$$Lambda$12 implements Runnable {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$12(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static Runnable get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$12(tMeetingDetailFrag);
    }

    public static Runnable lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$12(tMeetingDetailFrag);
    }

    /**
     * run() takes no arguments; everything it acts on comes from the fragment captured when the
     * Runnable was built.
     */
    @Override
    public void run() {
        this.arg$1._lambda$onRoomJoin$12();
    }
}
