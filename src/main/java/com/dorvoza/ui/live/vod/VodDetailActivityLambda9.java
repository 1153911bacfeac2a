/*
 * A Runnable that calls the activity's _lambda$onPosition$9 each time it runs. It takes no
 * arguments and returns nothing.
 */
package com.dorvoza.ui.live.vod;

final /* synthetic */ class VodDetailActivityLambda9 implements Runnable {
    /**
     * The activity is kept until the runnable is dropped, including while it waits on a queue
     * after being posted.
     */
    private final VodDetailActivity arg$1;

    private VodDetailActivityLambda9(VodDetailActivity vodDetailActivity) {
        this.arg$1 = vodDetailActivity;
    }

    private static Runnable getLambda(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda9(vodDetailActivity);
    }

    /**
     * Each call returns a new runnable bound to the given activity.
     */
    public static Runnable lambdaFactory$(VodDetailActivity vodDetailActivity) {
        return new VodDetailActivityLambda9(vodDetailActivity);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onPosition$9();
    }
}
