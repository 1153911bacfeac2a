/*
 * Wraps a call to the fragment's _lambda$onRoomLeave$16 in a Runnable, so it can be handed to any
 * API that accepts a Runnable and run later.
 */
package com.dorvoza.ui.livetys.meeting;

final class TMeetingDetailFrag$$Lambda$14 implements Runnable {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$14(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static Runnable get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$14(tMeetingDetailFrag);
    }

    public static Runnable lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$14(tMeetingDetailFrag);
    }

    /**
     * Calls _lambda$onRoomLeave$16, which is a different method from the one the $$Lambda$13
     * Runnable calls.
     */
    @Override
    public void run() {
        this.arg$1._lambda$onRoomLeave$16();
    }
}
