/*
 * RxJava Action1 that forwards every call to _lambda$initializeView$3 on the fragment captured at
 * creation.
 */
package com.dorvoza.ui.livetys.vod;

import rx.functions.Action1;

final class TVodDetailFrag$$Lambda$4 implements Action1 {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$4(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static Action1 get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$4(fragment);
    }

    public static Action1 lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$4(fragment);
    }

    @Override
    public void call(Object value) {
        // The argument must be null, since no Void object exists; a non-null value fails the cast
        // with ClassCastException.
        this.fragment._lambda$initializeView$3((Void) value);
    }
}
