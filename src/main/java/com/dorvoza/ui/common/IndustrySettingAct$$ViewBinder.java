/*
 * Looks up eight required views in the source and stores each in the field of the same name on the
 * target activity. tvReset and tvSubmit also get a click listener that forwards to
 * target.onViewClicked, so both buttons share one handler that switches on the view id. unbind
 * sets the same eight fields to null, and those views are no longer referenced through the
 * activity.
 */
package com.dorvoza.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class IndustrySettingAct$$ViewBinder<T extends com.dorvoza.ui.common.IndustrySettingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that depend on this id, so the error
    // raised when the view is missing shows what needed it.
    view = finder.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tvReset, "field 'tvReset'");
    // DebouncingOnClickListener filters out repeat clicks in quick succession, so one tap on
    // submit does not run the submit handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
    target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.switchAll, "field 'switchAll'");
    target.switchAll = finder.castView(view, R.id.switchAll, "field 'switchAll'");
    view = finder.findRequiredView(source, R.id.llAllSelect, "field 'llAllSelect'");
    target.llAllSelect = finder.castView(view, R.id.llAllSelect, "field 'llAllSelect'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.tvReset = null;
    target.tvSubmit = null;
    target.rvRefresh = null;
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.switchAll = null;
    target.llAllSelect = null;
  }
}
