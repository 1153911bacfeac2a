/*
 * Turns a TLiveDetailFrag and an IDCInfo array into a
 * UIActionSheetDialog.OnSheetItemClickListener. lambdaFactory$ captures both, and each sheet-item
 * click hands the array and the clicked position to the fragment's _lambda$null$18.
 */
package com.dorvoza.ui.livetys.live;

import com.gensee.routine.IDCInfo;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

final class TLiveDetailFrag$$Lambda$27 implements UIActionSheetDialog.OnSheetItemClickListener {
    private final TLiveDetailFrag arg$1;
    /**
     * The array reference is stored as given, not copied, so later changes to its elements are
     * visible to clicks.
     */
    private final IDCInfo[] arg$2;

    private TLiveDetailFrag$$Lambda$27(TLiveDetailFrag tLiveDetailFrag, IDCInfo[] idcInfos) {
        this.arg$1 = tLiveDetailFrag;
        this.arg$2 = idcInfos;
    }

    private static UIActionSheetDialog.OnSheetItemClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag, IDCInfo[] idcInfos) {
        return new TLiveDetailFrag$$Lambda$27(tLiveDetailFrag, idcInfos);
    }

    public static UIActionSheetDialog.OnSheetItemClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag, IDCInfo[] idcInfos) {
        return new TLiveDetailFrag$$Lambda$27(tLiveDetailFrag, idcInfos);
    }

    @Override
    public void onClick(int position) {
        // Forwards the array and position without any bounds check; the position goes on exactly
        // as the dialog reports it, and any range handling is left to the fragment method.
        this.arg$1._lambda$null$18(this.arg$2, position);
    }
}
