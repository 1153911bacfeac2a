/*
 * Adapts a MeetingDetailActivity$3 instance into a BaseQuickAdapter.OnItemClickListener: each item
 * click is forwarded to that instance's _lambda$onSuccess$0, with the adapter, the clicked view
 * and the position.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

final class MeetingDetailActivity$3$$Lambda$1 implements BaseQuickAdapter.OnItemClickListener {
    private final MeetingDetailActivity$3 callback;

    private MeetingDetailActivity$3$$Lambda$1(MeetingDetailActivity$3 callback) {
        this.callback = callback;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(MeetingDetailActivity$3 callback) {
        return new MeetingDetailActivity$3$$Lambda$1(callback);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(MeetingDetailActivity$3 callback) {
        return new MeetingDetailActivity$3$$Lambda$1(callback);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.callback._lambda$onSuccess$0(baseQuickAdapter, view, i);
    }
}
