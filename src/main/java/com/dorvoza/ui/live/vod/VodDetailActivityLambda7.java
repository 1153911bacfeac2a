/*
 * Turns VodDetailActivity into a View.OnClickListener. Each click passes the clicked view to the
 * activity's _lambda$handleIfJoin$7.
 */
package com.dorvoza.ui.live.vod;

import android.view.View;

final /* synthetic */ class VodDetailActivityLambda7 implements View.OnClickListener {
    /**
     * The activity that receives each click, held for the life of the listener.
     */
    private final VodDetailActivity arg$1;

    private VodDetailActivityLambda7(VodDetailActivity vodDetailActivity) {
        this.arg$1 = vodDetailActivity;
    }

    private static View.OnClickListener getLambda(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda7(vodDetailActivity);
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda7(vodDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$handleIfJoin$7(view);
    }
}
