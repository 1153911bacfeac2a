/*
 * Wraps a MeetingDetailActivity as a Runnable so work can be posted and run later; run calls the
 * activity's _lambda$onRoomLeave$11 with no arguments, and each run repeats that call.
 */
package com.dorvoza.ui.live.meeting;

final class MeetingDetailActivity$$Lambda$9 implements Runnable {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$9(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static Runnable get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$9(meetingDetailActivity);
    }

    /**
     * Returns a new Runnable on each call.
     */
    public static Runnable lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$9(meetingDetailActivity);
    }

    @Override
    public void run() {
        this.activity._lambda$onRoomLeave$11();
    }
}
