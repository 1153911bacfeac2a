/*
 * Runnable that keeps one LiveRoomActivity and, each time it runs, calls its
 * _lambda$onRoomLeave$14 with no arguments. It runs on whichever thread the caller posts it to.
 */
package com.dorvoza.ui.mine.live;

final class DelayedRoomLeaveRunnable implements Runnable {

    private final LiveRoomActivity activity;

    private static Runnable of(LiveRoomActivity activity) {
        return new DelayedRoomLeaveRunnable(activity);
    }

    public static Runnable lambdaFactory$(LiveRoomActivity activity) {
        return new DelayedRoomLeaveRunnable(activity);
    }

    private DelayedRoomLeaveRunnable(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity._lambda$onRoomLeave$14();
    }
}
