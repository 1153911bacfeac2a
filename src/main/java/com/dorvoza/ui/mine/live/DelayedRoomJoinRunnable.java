/*
 * Runnable that holds one LiveRoomActivity and, when run, calls its _lambda$onRoomJoin$10. It runs
 * on whatever thread the caller posts it to or runs it on.
 */
package com.dorvoza.ui.mine.live;

final class DelayedRoomJoinRunnable implements Runnable {

    private final LiveRoomActivity activity;

    private static Runnable of(LiveRoomActivity activity) {
        return new DelayedRoomJoinRunnable(activity);
    }

    public static Runnable lambdaFactory$(LiveRoomActivity activity) {
        return new DelayedRoomJoinRunnable(activity);
    }

    private DelayedRoomJoinRunnable(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity._lambda$onRoomJoin$10();
    }
}
