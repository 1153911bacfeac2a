/*
 * Adapts TVodDetailFrag to PopupWindowManager's popup click callback. Each popup click is relayed
 * to _lambda$requestJoinLive$17 with the same string and string array it was given.
 */
package com.dorvoza.ui.livetys.vod;

import com.dorvoza.utils.PopupWindowManager;

final class TVodDetailFrag$$Lambda$18 implements PopupWindowManager.OnPopupWindowClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$18(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$18(fragment);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$18(fragment);
    }

    @Override
    public void onPopupWindowClick(String value, String[] values) {
        // Both arguments, including the array reference, reach the fragment as received; nothing
        // is copied or checked for null here.
        this.fragment._lambda$requestJoinLive$17(value, values);
    }
}
