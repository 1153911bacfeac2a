/*
 * Binds the meeting screen's pager, toolbar, navigation rows and two radio buttons to the
 * activity's fields, and routes clicks on both radio buttons to the activity's onViewClicked. bind
 * looks up each view by resource id through the Finder, casts it to the field's type and assigns
 * it. unbind nulls the same seven fields, so the activity stops holding the views.
 */
package com.dorvoza.ui.meeting;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

@SuppressWarnings("unchecked")
public class MeetingActivity$$ViewBinder<T extends MeetingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error the Finder raises when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
        view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
        target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
        // One lookup serves both the field and the listener, so the button stored on the activity
        // is the same view that reports clicks.
        view = finder.findRequiredView(source, R.id.rbLeft, "field 'rbLeft' and method 'onViewClicked'");
        target.rbLeft = finder.castView(view, R.id.rbLeft, "field 'rbLeft'");
        // Rapid repeated taps are collapsed by the debouncing listener. Both buttons call the same
        // handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbRight, "field 'rbRight' and method 'onViewClicked'");
        target.rbRight = finder.castView(view, R.id.rbRight, "field 'rbRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
        target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.llNavRight2, "field 'llNavRight2'");
        target.llNavRight2 = finder.castView(view, R.id.llNavRight2, "field 'llNavRight2'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind filled is cleared here, so none keeps a view after unbinding.
        target.commonViewPager = null;
        target.llNavLeft = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.llNavRight = null;
        target.toolbar = null;
        target.llNavRight2 = null;
    }
}
