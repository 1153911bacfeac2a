/*
 * Touch listener that forwards each MotionEvent and its view to
 * TVodDetailFrag._lambda$initializeView$1 and returns that method's result.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.MotionEvent;
import android.view.View;

final class TVodDetailFrag$$Lambda$2 implements View.OnTouchListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$2(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnTouchListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$2(fragment);
    }

    public static View.OnTouchListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$2(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Under View.OnTouchListener, returning true marks the event consumed, so the view skips
        // its own handling; false lets that handling proceed.
        return this.fragment._lambda$initializeView$1(view, event);
    }
}
