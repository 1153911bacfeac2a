/*
 * Runnable that carries a LiveDetailActivity and a message string fixed when lambdaFactory$ is
 * called. On run it passes that string to _lambda$onRoomBroadcastMsg$15.
 */
package com.dorvoza.ui.live.road;

final class LiveDetailActivity$$Lambda$13 implements Runnable {
    private final LiveDetailActivity activity;
    /**
     * Set once in the constructor; a null given to the factory is stored and forwarded as null.
     */
    private final String message;

    private LiveDetailActivity$$Lambda$13(LiveDetailActivity liveDetailActivity, String message) {
        this.activity = liveDetailActivity;
        this.message = message;
    }

    private static Runnable newInstance(LiveDetailActivity liveDetailActivity, String message) {
        return new LiveDetailActivity$$Lambda$13(liveDetailActivity, message);
    }

    public static Runnable lambdaFactory$(LiveDetailActivity liveDetailActivity, String message) {
        return new LiveDetailActivity$$Lambda$13(liveDetailActivity, message);
    }

    @Override
    public void run() {
        this.activity._lambda$onRoomBroadcastMsg$15(this.message);
    }
}
