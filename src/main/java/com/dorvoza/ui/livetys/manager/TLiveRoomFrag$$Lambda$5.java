/*
 * RxJava Action1 that delivers each emitted value, cast to Boolean, to
 * _lambda$handleOnStartClick$12 on the TLiveRoomFrag given to the factory.
 */
package com.dorvoza.ui.livetys.manager;

import rx.functions.Action1;

final /* synthetic */ class TLiveRoomFrag$$Lambda$5 implements Action1 {
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$5(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static Action1 get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$5(tLiveRoomFrag);
    }

    public static Action1 lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$5(tLiveRoomFrag);
    }

    public void call(Object obj) {
        // A value that is not a Boolean fails this cast with ClassCastException; a null reaches
        // the fragment as null.
        this.frag._lambda$handleOnStartClick$12((Boolean) obj);
    }
}
