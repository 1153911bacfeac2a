/*
 * Connects an IndustryActivity's views to its fields. bind looks up the two lists and the reset
 * text view, casts them into the target and sends taps on the reset view to onViewClicked; unbind
 * clears those fields again.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class IndustryActivity$$ViewBinder<T extends IndustryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRefresh1, "field 'rvRefresh1'");
    target.rvRefresh1 = finder.castView(view, R.id.rvRefresh1, "field 'rvRefresh1'");
    view = finder.findRequiredView(source, R.id.rvRefresh2, "field 'rvRefresh2'");
    target.rvRefresh2 = finder.castView(view, R.id.rvRefresh2, "field 'rvRefresh2'");
    view = finder.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tvReset, "field 'tvReset'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvRefresh1 = null;
    target.rvRefresh2 = null;
    target.tvReset = null;
  }
}
