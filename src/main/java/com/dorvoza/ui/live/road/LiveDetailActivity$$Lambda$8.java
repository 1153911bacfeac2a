/*
 * Bridges PopupWindowManager's click callback to a LiveDetailActivity. Each popup click hands its
 * type string and values array to the activity's _lambda$handleComment$8.
 */
package com.dorvoza.ui.live.road;

import com.dorvoza.utils.PopupWindowManager;

final class LiveDetailActivity$$Lambda$8 implements PopupWindowManager.OnPopupWindowClickListener {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$8(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    private static PopupWindowManager.OnPopupWindowClickListener newInstance(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$8(liveDetailActivity);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$8(liveDetailActivity);
    }

    @Override
    public void onPopupWindowClick(String type, String[] values) {
        // Both arguments are passed on exactly as received, with no null or length checks in this
        // class, so any such checks happen in the handler.
        this.activity._lambda$handleComment$8(type, values);
    }
}
