/*
 * Popup click callback for PopupWindowManager that passes the string and the string array
 * unchanged to _lambda$handleComment$4 on the captured TVodDetailFrag.
 */
package com.dorvoza.ui.livetys.vod;

import com.dorvoza.utils.PopupWindowManager;

final class TVodDetailFrag$$Lambda$5 implements PopupWindowManager.OnPopupWindowClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$5(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$5(fragment);
    }

    /**
     * Each call builds a separate callback bound to the given fragment; a null fragment only fails
     * once a popup click arrives.
     */
    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$5(fragment);
    }

    @Override
    public void onPopupWindowClick(String value, String[] values) {
        this.fragment._lambda$handleComment$4(value, values);
    }
}
