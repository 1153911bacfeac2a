/*
 * Adapts a MeetingDetailActivity to PopupWindowManager.OnPopupWindowClickListener: each popup
 * click is forwarded to the activity's _lambda$handleComment$6, with both the string and the
 * string array unchanged.
 */
package com.dorvoza.ui.live.meeting;

import com.dorvoza.utils.PopupWindowManager;

final class MeetingDetailActivity$$Lambda$6 implements PopupWindowManager.OnPopupWindowClickListener {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$6(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$6(meetingDetailActivity);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$6(meetingDetailActivity);
    }

    @Override
    public void onPopupWindowClick(String str, String[] strArr) {
        this.activity._lambda$handleComment$6(str, strArr);
    }
}
