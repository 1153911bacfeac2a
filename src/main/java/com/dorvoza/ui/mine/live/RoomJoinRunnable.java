/*
 * Runnable tied to one LiveRoomActivity whose run calls the activity's _lambda$onRoomJoin$9 with
 * no arguments. It holds a strong reference to the activity until it is discarded.
 */
package com.dorvoza.ui.mine.live;

final class RoomJoinRunnable implements Runnable {

    private final LiveRoomActivity activity;

    private static Runnable of(LiveRoomActivity activity) {
        return new RoomJoinRunnable(activity);
    }

    public static Runnable lambdaFactory$(LiveRoomActivity activity) {
        return new RoomJoinRunnable(activity);
    }

    private RoomJoinRunnable(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity._lambda$onRoomJoin$9();
    }
}
