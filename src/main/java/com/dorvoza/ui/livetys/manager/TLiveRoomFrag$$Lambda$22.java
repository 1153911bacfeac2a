/*
 * Item listener for an action-sheet dialog that forwards the chosen index, together with the
 * IDCInfo array captured when the listener was built, to _lambda$null$4 on the bound fragment.
 */
package com.dorvoza.ui.livetys.manager;

import com.gensee.routine.IDCInfo;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

final /* synthetic */ class TLiveRoomFrag$$Lambda$22 implements UIActionSheetDialog.OnSheetItemClickListener {
    private final TLiveRoomFrag frag;
    /**
     * Stored by reference and not copied, so changes to the array's elements after construction
     * are visible when an item is clicked.
     */
    private final IDCInfo[] infos;

    private TLiveRoomFrag$$Lambda$22(TLiveRoomFrag tLiveRoomFrag, IDCInfo[] iDCInfoArr) {
        this.frag = tLiveRoomFrag;
        this.infos = iDCInfoArr;
    }

    private static UIActionSheetDialog.OnSheetItemClickListener get$Lambda(TLiveRoomFrag tLiveRoomFrag, IDCInfo[] iDCInfoArr) {
        return new TLiveRoomFrag$$Lambda$22(tLiveRoomFrag, iDCInfoArr);
    }

    public static UIActionSheetDialog.OnSheetItemClickListener lambdaFactory$(TLiveRoomFrag tLiveRoomFrag, IDCInfo[] iDCInfoArr) {
        return new TLiveRoomFrag$$Lambda$22(tLiveRoomFrag, iDCInfoArr);
    }

    public void onClick(int i) {
        // The index is passed on unchanged, together with the same captured array.
        this.frag._lambda$null$4(this.infos, i);
    }
}
