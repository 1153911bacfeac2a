/*
 * Relays PopupWindowManager popup clicks to _lambda$onViewClicked$22 on the captured
 * TVodDetailFrag, passing the string and string array exactly as received.
 */
package com.dorvoza.ui.livetys.vod;

import com.dorvoza.utils.PopupWindowManager;

final class TVodDetailFrag$$Lambda$22 implements PopupWindowManager.OnPopupWindowClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$22(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$22(fragment);
    }

    /**
     * Builds a new callback per call; it keeps the fragment strongly referenced while the callback
     * itself is reachable.
     */
    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$22(fragment);
    }

    @Override
    public void onPopupWindowClick(String value, String[] values) {
        this.fragment._lambda$onViewClicked$22(value, values);
    }
}
