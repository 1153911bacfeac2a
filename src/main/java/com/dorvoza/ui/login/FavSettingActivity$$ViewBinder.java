/*
 * Binds the preference activity's tab layout, pager, reset button and submit button by resource id
 * into its fields. Both buttons send their clicks to onViewClicked. The unbind method nulls the
 * same four fields.
 */
package com.dorvoza.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FavSettingActivity$$ViewBinder<T extends FavSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tvReset, "field 'tvReset'");
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.tvReset = null;
    target.tvSubmit = null;
  }
}
