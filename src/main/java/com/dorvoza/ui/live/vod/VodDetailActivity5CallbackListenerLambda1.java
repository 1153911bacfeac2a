/*
 * Turns a VodDetailActivity5CallbackListener into a View.OnClickListener. Each click passes the
 * clicked view to the listener's _lambda$onSuccess$0.
 */
package com.dorvoza.ui.live.vod;

import android.view.View;

final /* synthetic */ class VodDetailActivity5CallbackListenerLambda1 implements View.OnClickListener {
    /**
     * The target of every click. It is fixed at construction and never replaced.
     */
    private final VodDetailActivity5CallbackListener arg$1;

    private VodDetailActivity5CallbackListenerLambda1(VodDetailActivity5CallbackListener vodDetailActivity5CallbackListener) {
        this.arg$1 = vodDetailActivity5CallbackListener;
    }

    private static View.OnClickListener getLambda(VodDetailActivity5CallbackListener vodDetailActivity5CallbackListener) {
        return new VodDetailActivity5CallbackListenerLambda1(vodDetailActivity5CallbackListener);
    }

    /**
     * Each call builds a new click listener bound to the given object.
     */
    public static View.OnClickListener lambdaFactory$(VodDetailActivity5CallbackListener vodDetailActivity5CallbackListener) {
        return new VodDetailActivity5CallbackListenerLambda1(vodDetailActivity5CallbackListener);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$onSuccess$0(view);
    }
}
