/*
 * Finds seven views by id in the source, casts them and stores them on the activity, and routes
 * clicks on the two radio buttons to its onViewClicked; unbind clears every field.
 */
package com.dorvoza.ui.live.meeting;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class MeetingActivity$$ViewBinder<T extends MeetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    // The description names both the field and the method because this view also receives a click
    // listener.
    view = finder.findRequiredView(source, R.id.rbLeft, "field 'rbLeft' and method 'onViewClicked'");
    target.rbLeft = finder.castView(view, R.id.rbLeft, "field 'rbLeft'");
    // The debouncing listener ignores further clicks until a task it posts on the main thread has
    // run, then passes the clicked view on, so onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbRight, "field 'rbRight' and method 'onViewClicked'");
    target.rbRight = finder.castView(view, R.id.rbRight, "field 'rbRight'");
    // Same forwarding as for rbLeft; both buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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

  /**
   * Nulling the fields drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.commonViewPager = null;
    target.llNavLeft = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.llNavRight = null;
    target.toolbar = null;
    target.llNavRight2 = null;
  }
}
