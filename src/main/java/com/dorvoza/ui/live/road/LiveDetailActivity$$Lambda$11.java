/*
 * Wraps a LiveDetailActivity as a Runnable whose run calls the activity's _lambda$onRoomLeave$12
 * with no arguments.
 */
package com.dorvoza.ui.live.road;

final class LiveDetailActivity$$Lambda$11 implements Runnable {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$11(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    private static Runnable newInstance(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$11(liveDetailActivity);
    }

    /**
     * Each call creates a new wrapper around the same activity reference, never a shared instance.
     */
    public static Runnable lambdaFactory$(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$11(liveDetailActivity);
    }

    @Override
    public void run() {
        this.activity._lambda$onRoomLeave$12();
    }
}
