/*
 * Wraps TVodDetailFrag._lambda$onPosition$18 as a Runnable, so it can be passed wherever a
 * Runnable is expected and run against the captured fragment.
 */
package com.dorvoza.ui.livetys.vod;

final class TVodDetailFrag$$Lambda$19 implements Runnable {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$19(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static Runnable get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$19(fragment);
    }

    public static Runnable lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$19(fragment);
    }

    @Override
    public void run() {
        // Executes on whichever thread calls run; this class does no thread switching itself.
        this.fragment._lambda$onPosition$18();
    }
}
