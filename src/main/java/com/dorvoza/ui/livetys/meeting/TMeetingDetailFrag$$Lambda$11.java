/*
 * Turns a popup window click, reported as a string plus a string array, into a call to the held
 * fragment's _lambda$handleComment$11 with both values passed exactly as received.
 */
package com.dorvoza.ui.livetys.meeting;

import com.dorvoza.utils.PopupWindowManager;

final class TMeetingDetailFrag$$Lambda$11 implements PopupWindowManager.OnPopupWindowClickListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$11(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$11(tMeetingDetailFrag);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$11(tMeetingDetailFrag);
    }

    /**
     * No null or length check happens here, so whatever the popup supplies, including null or an
     * empty array, reaches the fragment as is and must be handled there.
     */
    @Override
    public void onPopupWindowClick(String str, String[] strArr) {
        this.arg$1._lambda$handleComment$11(str, strArr);
    }
}
