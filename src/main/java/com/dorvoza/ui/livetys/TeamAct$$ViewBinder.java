/*
 * Wires the team screen's views into a TeamAct instance. bind looks up five required views in
 * source, casts each into the matching target field and sends clicks on tvFocus to onViewClicked.
 * unbind clears the same five fields so the activity no longer holds the views.
 */
package com.dorvoza.ui.livetys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class TeamAct$$ViewBinder<T extends TeamAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into ButterKnife's error if the layout lacks this id, so it
        // names both the field and the click method that depend on the view.
        view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
        target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
        // The debouncing listener ignores a click that comes right after another one, so a fast
        // double tap cannot run onViewClicked twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
        target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");

        view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");

        view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");

        view = finder.findRequiredView(source, R.id.llNoRead, "field 'llNoRead'");
        target.llNoRead = finder.castView(view, R.id.llNoRead, "field 'llNoRead'");
    }

    @Override
    public void unbind(T target) {
        target.tvFocus = null;
        target.rvRefresh = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
        target.llNoRead = null;
    }
}
