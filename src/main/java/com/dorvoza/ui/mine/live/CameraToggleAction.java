/*
 * Wraps a LiveRoomActivity as an RxJava Action1 that hands each emitted value, cast to Boolean, to
 * the activity's _lambda$onClick$7.
 */
package com.dorvoza.ui.mine.live;

import rx.functions.Action1;

final class CameraToggleAction implements Action1 {

    private final LiveRoomActivity activity;

    private static Action1 of(LiveRoomActivity activity) {
        return new CameraToggleAction(activity);
    }

    public static Action1 lambdaFactory$(LiveRoomActivity activity) {
        return new CameraToggleAction(activity);
    }

    private CameraToggleAction(LiveRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * A value that is not a Boolean throws ClassCastException here, while null passes through as a
     * null Boolean.
     */
    public void call(Object granted) {
        this.activity._lambda$onClick$7((Boolean) granted);
    }
}
