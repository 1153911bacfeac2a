/*
 * Wraps a call to the fragment's _lambda$onRoomLeave$14 in a Runnable, so it can be handed to any
 * API that accepts a Runnable and run later.
 */
package com.dorvoza.ui.livetys.meeting;

final class TMeetingDetailFrag$$Lambda$13 implements Runnable {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$13(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static Runnable get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$13(tMeetingDetailFrag);
    }

    public static Runnable lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$13(tMeetingDetailFrag);
    }

    /**
     * Calls _lambda$onRoomLeave$14, which is a different method from the one the $$Lambda$14
     * Runnable calls.
     */
    @Override
    public void run() {
        this.arg$1._lambda$onRoomLeave$14();
    }
}
