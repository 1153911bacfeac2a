/*
 * Wires the series list fragment's views: bind finds the required tvAll and llAll views in the
 * source, casts them into the target's fields, and makes taps on tvAll call onViewClicked through
 * a debouncing listener, while unbind clears both fields so the fragment keeps no views after
 * unbinding.
 */
package com.dorvoza.ui.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class SeriesListFrag$$ViewBinder<T extends SeriesListFrag> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = (TextView) finder.castView(view, R.id.tvAll, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
        target.llAll = (LinearLayout) finder.castView(view, R.id.llAll, "field 'llAll'");
    }

    @Override
    public void unbind(T target) {
        target.tvAll = null;
        target.llAll = null;
    }
}
