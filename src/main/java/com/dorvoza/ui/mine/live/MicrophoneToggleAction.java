/*
 * Wraps a LiveRoomActivity as an RxJava Action1: each value it receives is cast to Boolean and
 * passed to the activity's _lambda$onClick$4.
 */
package com.dorvoza.ui.mine.live;

import rx.functions.Action1;

final class MicrophoneToggleAction implements Action1 {
    private final LiveRoomActivity activity;

    private static Action1 of(LiveRoomActivity activity) {
        return new MicrophoneToggleAction(activity);
    }

    public static Action1 lambdaFactory$(LiveRoomActivity activity) {
        return new MicrophoneToggleAction(activity);
    }

    private MicrophoneToggleAction(LiveRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast throws ClassCastException for any non-Boolean value, and null arrives as a null
     * Boolean.
     */
    public void call(Object granted) {
        this.activity._lambda$onClick$4((Boolean) granted);
    }
}
