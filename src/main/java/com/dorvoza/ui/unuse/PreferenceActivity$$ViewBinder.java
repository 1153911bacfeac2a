/*
 * Binds PreferenceActivity's tab layout, view pager, reset button and submit button into its
 * fields. Both buttons call the same onViewClicked and pass the clicked view, so the activity
 * tells reset from submit by view id. unbind clears all four fields.
 */
package com.dorvoza.ui.unuse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PreferenceActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.PreferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field description when the layout lacks that id,
    // so all four views must be present.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tvReset, "field 'tvReset'");
    // The debouncing listener collapses rapid repeat taps on reset into one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Submit gets its own listener but reaches the same handler, passing its own view so the id
    // switch picks the submit branch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the views leaves the activity holding none of them after unbinding.
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.tvReset = null;
    target.tvSubmit = null;
  }
}
