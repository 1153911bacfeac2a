/*
 * Identical to TVodDetailFragCallbackClick1 except that clicks go to onSuccessAction1, so one
 * callback object can back two listeners that reach different handlers.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFragCallbackClick2 implements View.OnClickListener {
    private final TVodDetailFragCallback callback;

    private TVodDetailFragCallbackClick2(TVodDetailFragCallback callback) {
        this.callback = callback;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFragCallback callback) {
        return new TVodDetailFragCallbackClick2(callback);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFragCallback callback) {
        return new TVodDetailFragCallbackClick2(callback);
    }

    @Override
    public void onClick(View view) {
        this.callback.onSuccessAction1(view);
    }
}
