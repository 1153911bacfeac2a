/*
 * Runnable tied to one LiveRoomActivity whose run calls the activity's _lambda$onRoomLeave$12. It
 * keeps a strong reference to that activity for as long as it lives.
 */
package com.dorvoza.ui.mine.live;

final class RoomLeaveRunnable implements Runnable {

    private final LiveRoomActivity activity;

    private static Runnable of(LiveRoomActivity activity) {
        return new RoomLeaveRunnable(activity);
    }

    public static Runnable lambdaFactory$(LiveRoomActivity activity) {
        return new RoomLeaveRunnable(activity);
    }

    private RoomLeaveRunnable(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity._lambda$onRoomLeave$12();
    }
}
