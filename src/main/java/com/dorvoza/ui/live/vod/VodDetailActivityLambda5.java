/*
 * Turns VodDetailActivity into a View.OnTouchListener. Each touch event and its view go to the
 * activity's _lambda$initializeView$5.
 */
package com.dorvoza.ui.live.vod;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class VodDetailActivityLambda5 implements View.OnTouchListener {
    private final VodDetailActivity arg$1;

    private VodDetailActivityLambda5(VodDetailActivity vodDetailActivity) {
        this.arg$1 = vodDetailActivity;
    }

    private static View.OnTouchListener getLambda(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda5(vodDetailActivity);
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnTouchListener lambdaFactory$(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda5(vodDetailActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged. Under the OnTouchListener contract, true
        // means the event is consumed and the view's own touch handling is skipped.
        return this.arg$1._lambda$initializeView$5(view, motionEvent);
    }
}
