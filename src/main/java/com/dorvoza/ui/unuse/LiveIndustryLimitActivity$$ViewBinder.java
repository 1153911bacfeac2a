/*
 * Binds the three views of LiveIndustryLimitActivity from the source view into the activity's
 * fields, casting each one to its field type. Clicks on tvReset are routed to onViewClicked, and
 * unbind drops all three references.
 */
package com.dorvoza.ui.unuse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LiveIndustryLimitActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.LiveIndustryLimitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // that id, so each bound view must exist.
    view = finder.findRequiredView(source, R.id.rvRefresh1, "field 'rvRefresh1'");
    target.rvRefresh1 = finder.castView(view, R.id.rvRefresh1, "field 'rvRefresh1'");
    view = finder.findRequiredView(source, R.id.rvRefresh2, "field 'rvRefresh2'");
    target.rvRefresh2 = finder.castView(view, R.id.rvRefresh2, "field 'rvRefresh2'");
    view = finder.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tvReset, "field 'tvReset'");
    // Butter Knife's debouncing listener drops repeat taps that arrive in quick succession, so a
    // double tap on reset normally reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the bound fields leaves the activity holding no views after unbinding.
    target.rvRefresh1 = null;
    target.rvRefresh2 = null;
    target.tvReset = null;
  }
}
