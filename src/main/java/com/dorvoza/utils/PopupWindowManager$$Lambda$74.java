/*
 * Item-click listener that needs no PopupWindowManager instance. It keeps a list, a
 * SelectIndustryAdapter and a String array, and passes them, then the clicked adapter, view and i,
 * to the static _lambda$showSelectIndustry$73.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.adapter.SelectIndustryAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

final class PopupWindowManager$$Lambda$74 implements BaseQuickAdapter.OnItemClickListener {
    private final List arg$1;
    private final SelectIndustryAdapter arg$2;
    private final String[] arg$3;

    private PopupWindowManager$$Lambda$74(List list, SelectIndustryAdapter selectIndustryAdapter, String[] values) {
        this.arg$1 = list;
        this.arg$2 = selectIndustryAdapter;
        this.arg$3 = values;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(List list, SelectIndustryAdapter selectIndustryAdapter, String[] values) {
        return new PopupWindowManager$$Lambda$74(list, selectIndustryAdapter, values);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(List list, SelectIndustryAdapter selectIndustryAdapter, String[] values) {
        return new PopupWindowManager$$Lambda$74(list, selectIndustryAdapter, values);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The call is static, so this listener holds no reference to any manager and does not keep
        // one reachable.
        PopupWindowManager._lambda$showSelectIndustry$73(this.arg$1, this.arg$2, this.arg$3, baseQuickAdapter, view, i);
    }
}
