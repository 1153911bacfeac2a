/*
 * Popup-click listener that pairs one TLiveDetailFrag$4$1 with a String captured when it is
 * created. Each onPopupWindowClick passes that captured value first, followed by the popup's own
 * str and strArr, to the listener's _lambda$onSuccess$0. lambdaFactory$ makes a fresh instance per
 * call, so each listener keeps its own captured value.
 */
package com.dorvoza.ui.livetys.live;

import com.dorvoza.utils.PopupWindowManager;

final class TLiveDetailFrag$4$1$$Lambda$1 implements PopupWindowManager.OnPopupWindowClickListener {
    private final TLiveDetailFrag$4$1 listener;
    private final String value;

    private TLiveDetailFrag$4$1$$Lambda$1(TLiveDetailFrag$4$1 tLiveDetailFrag$4$1, String str) {
        this.listener = tLiveDetailFrag$4$1;
        this.value = str;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TLiveDetailFrag$4$1 tLiveDetailFrag$4$1, String str) {
        return new TLiveDetailFrag$4$1$$Lambda$1(tLiveDetailFrag$4$1, str);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TLiveDetailFrag$4$1 tLiveDetailFrag$4$1, String str) {
        return new TLiveDetailFrag$4$1$$Lambda$1(tLiveDetailFrag$4$1, str);
    }

    public void onPopupWindowClick(String str, String[] strArr) {
        this.listener._lambda$onSuccess$0(this.value, str, strArr);
    }
}
