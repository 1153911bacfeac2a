/*
 * Turns VodDetailActivity into an RxJava Action1. Each item that is emitted goes to the activity's
 * _lambda$initializeView$6.
 */
package com.dorvoza.ui.live.vod;

import rx.functions.Action1;

final /* synthetic */ class VodDetailActivityLambda6 implements Action1 {
    private final VodDetailActivity arg$1;

    private VodDetailActivityLambda6(VodDetailActivity vodDetailActivity) {
        this.arg$1 = vodDetailActivity;
    }

    private static Action1 getLambda(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda6(vodDetailActivity);
    }

    /**
     * Each call returns a new action bound to the given activity.
     */
    public static Action1 lambdaFactory$(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda6(vodDetailActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast to Void lets through only null or Void items. Any other object throws
        // ClassCastException here, before the handler runs.
        this.arg$1._lambda$initializeView$6((Void) obj);
    }
}
