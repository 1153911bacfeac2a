/*
 * Item-click listener that keeps a PopupWindowManager, a list and an Activity. On each click it
 * passes the list, the Activity, and the clicked adapter, view and i to the manager's
 * _lambda$showChangeServiceIP$77.
 */
package com.dorvoza.utils;

import android.app.Activity;
import android.view.View;

import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

final class PopupWindowManager$$Lambda$78 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final List arg$2;
    /**
     * A strong reference held for as long as this listener is reachable, so the Activity stays
     * reachable too.
     */
    private final Activity arg$3;

    private PopupWindowManager$$Lambda$78(PopupWindowManager popupWindowManager, List list, Activity activity) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = list;
        this.arg$3 = activity;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, List list, Activity activity) {
        return new PopupWindowManager$$Lambda$78(popupWindowManager, list, activity);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, List list, Activity activity) {
        return new PopupWindowManager$$Lambda$78(popupWindowManager, list, activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.arg$1._lambda$showChangeServiceIP$77(this.arg$2, this.arg$3, baseQuickAdapter, view, i);
    }
}
