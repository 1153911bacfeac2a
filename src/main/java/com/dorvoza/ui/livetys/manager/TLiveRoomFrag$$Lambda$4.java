/*
 * RxJava Action1 that casts each emitted value to Boolean and passes it to _lambda$onViewClicked$8
 * on the bound fragment.
 */
package com.dorvoza.ui.livetys.manager;

import rx.functions.Action1;

final /* synthetic */ class TLiveRoomFrag$$Lambda$4 implements Action1 {
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$4(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static Action1 get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$4(tLiveRoomFrag);
    }

    public static Action1 lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$4(tLiveRoomFrag);
    }

    public void call(Object obj) {
        // A value that is not a Boolean throws ClassCastException at this cast; a null is passed
        // through.
        this.frag._lambda$onViewClicked$8((Boolean) obj);
    }
}
