/*
 * Wraps a LiveDetailActivity as a Runnable whose run calls the activity's _lambda$onRoomJoin$10
 * with no arguments.
 */
package com.dorvoza.ui.live.road;

final class LiveDetailActivity$$Lambda$10 implements Runnable {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$10(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    private static Runnable newInstance(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$10(liveDetailActivity);
    }

    /**
     * Each call creates a new wrapper, so two calls give distinct objects that differ by identity.
     */
    public static Runnable lambdaFactory$(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$10(liveDetailActivity);
    }

    @Override
    public void run() {
        this.activity._lambda$onRoomJoin$10();
    }
}
