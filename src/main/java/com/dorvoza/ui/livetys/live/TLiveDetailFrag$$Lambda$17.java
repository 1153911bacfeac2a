/*
 * Turns a TLiveDetailFrag into a PopupWindowManager.OnPopupWindowClickListener. lambdaFactory$
 * builds a new instance bound to the fragment, and each popup click's string and array go to the
 * fragment's _lambda$onViewClicked$19.
 */
package com.dorvoza.ui.livetys.live;

import com.dorvoza.utils.PopupWindowManager;

final class TLiveDetailFrag$$Lambda$17 implements PopupWindowManager.OnPopupWindowClickListener {
    /**
     * Set once in the constructor and final, so the target fragment never changes.
     */
    private final TLiveDetailFrag arg$1;

    private TLiveDetailFrag$$Lambda$17(TLiveDetailFrag tLiveDetailFrag) {
        this.arg$1 = tLiveDetailFrag;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$17(tLiveDetailFrag);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$17(tLiveDetailFrag);
    }

    @Override
    public void onPopupWindowClick(String str, String[] strArr) {
        // Both arguments go on unchanged; the array is the caller's own reference, not a copy.
        this.arg$1._lambda$onViewClicked$19(str, strArr);
    }
}
