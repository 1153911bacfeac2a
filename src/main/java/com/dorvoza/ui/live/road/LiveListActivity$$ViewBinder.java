/*
 * Wires LiveListActivity's views: bind finds the three required views in source, casts each into
 * its target field, and gives llType a click listener that calls onViewClicked; unbind sets the
 * same fields back to null.
 */
package com.dorvoza.ui.live.road;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown'");
        target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
        // The same llType view receives both the field and the click handler. The debounced
        // listener drops rapid repeat taps before they reach onViewClicked.
        view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
        target.llType = finder.castView(view, R.id.llType, "field 'llType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's view references, so any use of them after
        // unbind sees null.
        target.tvType = null;
        target.ivDown = null;
        target.llType = null;
    }
}
