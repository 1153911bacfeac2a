/*
 * RxJava Action1 that invokes TVodDetailFrag._lambda$initializeView$2 each time it is called with
 * an emitted value.
 */
package com.dorvoza.ui.livetys.vod;

import rx.functions.Action1;

final class TVodDetailFrag$$Lambda$3 implements Action1 {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$3(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static Action1 get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$3(fragment);
    }

    public static Action1 lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$3(fragment);
    }

    @Override
    public void call(Object value) {
        // Void has no instances, so only null passes this cast; any other value throws
        // ClassCastException.
        this.fragment._lambda$initializeView$2((Void) value);
    }
}
