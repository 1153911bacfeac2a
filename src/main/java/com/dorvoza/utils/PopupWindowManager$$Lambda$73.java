/*
 * Item-click listener that keeps a PopupWindowManager, three lists, a String array, a RecyclerView
 * and two SelectIndustryAdapter instances. On each click it calls the manager's
 * _lambda$showSelectIndustry$72 with all of them, followed by the clicked adapter, view and i.
 * Every reference is stored as given, so the callee works on the same list, view and adapter
 * objects that were passed in at construction.
 */
package com.dorvoza.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvoza.adapter.SelectIndustryAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

final class PopupWindowManager$$Lambda$73 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final List arg$2;
    private final List arg$3;
    private final List arg$4;
    private final String[] arg$5;
    private final RecyclerView arg$6;
    private final SelectIndustryAdapter arg$7;
    private final SelectIndustryAdapter arg$8;

    private PopupWindowManager$$Lambda$73(PopupWindowManager popupWindowManager, List list, List list2, List list3, String[] values, RecyclerView recyclerView, SelectIndustryAdapter selectIndustryAdapter, SelectIndustryAdapter selectIndustryAdapter2) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = list;
        this.arg$3 = list2;
        this.arg$4 = list3;
        this.arg$5 = values;
        this.arg$6 = recyclerView;
        this.arg$7 = selectIndustryAdapter;
        this.arg$8 = selectIndustryAdapter2;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, List list, List list2, List list3, String[] values, RecyclerView recyclerView, SelectIndustryAdapter selectIndustryAdapter, SelectIndustryAdapter selectIndustryAdapter2) {
        return new PopupWindowManager$$Lambda$73(popupWindowManager, list, list2, list3, values, recyclerView, selectIndustryAdapter, selectIndustryAdapter2);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, List list, List list2, List list3, String[] values, RecyclerView recyclerView, SelectIndustryAdapter selectIndustryAdapter, SelectIndustryAdapter selectIndustryAdapter2) {
        return new PopupWindowManager$$Lambda$73(popupWindowManager, list, list2, list3, values, recyclerView, selectIndustryAdapter, selectIndustryAdapter2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Argument order must match the callee's parameters exactly. arg$2 to arg$4 are raw List
        // and arg$7 and arg$8 share a type, so swapping any of them still compiles but passes the
        // wrong objects.
        this.arg$1._lambda$showSelectIndustry$72(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, baseQuickAdapter, view, i);
    }
}
