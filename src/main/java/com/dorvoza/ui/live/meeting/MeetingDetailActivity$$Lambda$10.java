/*
 * Wraps a MeetingDetailActivity and one string as a Runnable so the work can be posted and run
 * later; run hands that string to the activity's _lambda$onRoomBroadcastMsg$12.
 */
package com.dorvoza.ui.live.meeting;

final class MeetingDetailActivity$$Lambda$10 implements Runnable {
    private final MeetingDetailActivity activity;
    /**
     * Fixed at construction, so every run of one instance passes the same string.
     */
    private final String message;

    private MeetingDetailActivity$$Lambda$10(MeetingDetailActivity meetingDetailActivity, String str) {
        this.activity = meetingDetailActivity;
        this.message = str;
    }

    private static Runnable get$Lambda(MeetingDetailActivity meetingDetailActivity, String str) {
        return new MeetingDetailActivity$$Lambda$10(meetingDetailActivity, str);
    }

    public static Runnable lambdaFactory$(MeetingDetailActivity meetingDetailActivity, String str) {
        return new MeetingDetailActivity$$Lambda$10(meetingDetailActivity, str);
    }

    @Override
    public void run() {
        this.activity._lambda$onRoomBroadcastMsg$12(this.message);
    }
}
