/*
 * Attaches the activity's seven view fields to views from its inflated layout and detaches them
 * again. bind looks up each view by its resource id in source, casts it to the field's declared
 * type and stores it on target; unbind sets those same fields back to null. Each lookup is
 * required, so a layout lacking any of these ids makes the bind fail, with the quoted field name
 * in the error message.
 */
package com.dorvoza.ui.mine.fans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

public class FansSelctListAct$$ViewBinder<T extends FansSelctListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result goes straight into castView with
        // the same id and description string, which feed the error message if a lookup or cast
        // fails.
        View view;
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.tvDefault, "field 'tvDefault'");
        target.tvDefault = finder.castView(view, R.id.tvDefault, "field 'tvDefault'");
        view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
        target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
        view = finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'");
        target.indexBar = finder.castView(view, R.id.indexBar, "field 'indexBar'");
        view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
        target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the activity keeps no reference to
        // these views once it is unbound.
        target.znzToolBar = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvDefault = null;
        target.rvRefresh = null;
        target.indexBar = null;
        target.tvGroup = null;
    }
}
