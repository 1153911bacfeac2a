/*
 * Relays item clicks from a BaseQuickAdapter list to the held fragment's _lambda$initializeView$5,
 * passing the adapter, the clicked item view and its position so the fragment can look up the
 * item.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

final class TMeetingDetailFrag$$Lambda$5 implements BaseQuickAdapter.OnItemClickListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$5(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$5(tMeetingDetailFrag);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$5(tMeetingDetailFrag);
    }

    /**
     * The position is forwarded as the adapter reports it, with no bounds check, so any mapping
     * from position to data item is left to the fragment.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.arg$1._lambda$initializeView$5(baseQuickAdapter, view, i);
    }
}
