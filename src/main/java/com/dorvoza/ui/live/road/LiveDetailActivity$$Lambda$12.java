/*
 * Wraps a LiveDetailActivity as a Runnable whose run calls the activity's _lambda$onRoomLeave$14
 * with no arguments.
 */
package com.dorvoza.ui.live.road;

final class LiveDetailActivity$$Lambda$12 implements Runnable {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$12(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    private static Runnable newInstance(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$12(liveDetailActivity);
    }

    /**
     * Each call creates a new wrapper, so results of separate calls are never the same object.
     */
    public static Runnable lambdaFactory$(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$12(liveDetailActivity);
    }

    @Override
    public void run() {
        this.activity._lambda$onRoomLeave$14();
    }
}
