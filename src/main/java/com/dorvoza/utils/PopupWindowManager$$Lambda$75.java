/*
 * Click listener that keeps three lists, two SelectIndustryAdapter objects and a String array. On
 * each click it hands them, with the view, to the static _lambda$showSelectIndustry$74, and no
 * manager instance is captured.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.adapter.SelectIndustryAdapter;

import java.util.List;

final class PopupWindowManager$$Lambda$75 implements View.OnClickListener {
    private final List arg$1;
    private final SelectIndustryAdapter arg$2;
    private final List arg$3;
    private final List arg$4;
    private final String[] arg$5;
    private final SelectIndustryAdapter arg$6;

    private PopupWindowManager$$Lambda$75(List list, SelectIndustryAdapter selectIndustryAdapter, List list2, List list3, String[] values, SelectIndustryAdapter selectIndustryAdapter2) {
        this.arg$1 = list;
        this.arg$2 = selectIndustryAdapter;
        this.arg$3 = list2;
        this.arg$4 = list3;
        this.arg$5 = values;
        this.arg$6 = selectIndustryAdapter2;
    }

    private static View.OnClickListener get$Lambda(List list, SelectIndustryAdapter selectIndustryAdapter, List list2, List list3, String[] values, SelectIndustryAdapter selectIndustryAdapter2) {
        return new PopupWindowManager$$Lambda$75(list, selectIndustryAdapter, list2, list3, values, selectIndustryAdapter2);
    }

    public static View.OnClickListener lambdaFactory$(List list, SelectIndustryAdapter selectIndustryAdapter, List list2, List list3, String[] values, SelectIndustryAdapter selectIndustryAdapter2) {
        return new PopupWindowManager$$Lambda$75(list, selectIndustryAdapter, list2, list3, values, selectIndustryAdapter2);
    }

    @Override
    public void onClick(View view) {
        // The order interleaves lists and adapters (arg$1 list, arg$2 adapter, arg$3 and arg$4
        // lists, arg$5 array, arg$6 adapter) and must match the callee. Because the lists are raw
        // List types, swapping arg$1, arg$3 or arg$4 still compiles.
        PopupWindowManager._lambda$showSelectIndustry$74(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, view);
    }
}
