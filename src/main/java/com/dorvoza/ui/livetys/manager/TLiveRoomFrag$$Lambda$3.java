/*
 * Receives clicks from a PopupWindowManager popup and forwards the string and string array it
 * gets, unchanged, to _lambda$onViewClicked$6 on the TLiveRoomFrag bound at creation.
 */
package com.dorvoza.ui.livetys.manager;

import com.dorvoza.utils.PopupWindowManager;

final /* synthetic */ class TLiveRoomFrag$$Lambda$3 implements PopupWindowManager.OnPopupWindowClickListener {
    private final TLiveRoomFrag frag;

    private TLiveRoomFrag$$Lambda$3(TLiveRoomFrag tLiveRoomFrag) {
        this.frag = tLiveRoomFrag;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$3(tLiveRoomFrag);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TLiveRoomFrag tLiveRoomFrag) {
        return new TLiveRoomFrag$$Lambda$3(tLiveRoomFrag);
    }

    /**
     * Both arguments go straight through; this method neither copies nor inspects them.
     */
    public void onPopupWindowClick(String str, String[] strArr) {
        this.frag._lambda$onViewClicked$6(str, strArr);
    }
}
