/*
 * Connects the analyst-list fragment's six view fields to views in its layout. Tapping the
 * industry row calls the fragment's onClick. Unbinding clears all six fields again. The fragment
 * can use these fields only between bind and unbind.
 */
package com.dorvoza.ui.unuse.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class AnalystListFragment$$ViewBinder<T extends com.dorvoza.ui.unuse.other.AnalystListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, so the layout must contain all
    // six ids. The quoted description names the field in that error message.
    view = finder.findRequiredView(source, R.id.rvAnalyst, "field 'rvAnalyst'");
    target.rvAnalyst = finder.castView(view, R.id.rvAnalyst, "field 'rvAnalyst'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.rlAnalyst, "field 'rlAnalyst'");
    target.rlAnalyst = finder.castView(view, R.id.rlAnalyst, "field 'rlAnalyst'");
    view = finder.findRequiredView(source, R.id.llIndustry, "field 'llIndustry' and method 'onClick'");
    target.llIndustry = finder.castView(view, R.id.llIndustry, "field 'llIndustry'");
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap on the industry row does not open and then close the popup in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tvIndustry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code that reads these six fields sees null.
    target.rvAnalyst = null;
    target.sidebar = null;
    target.rlAnalyst = null;
    target.llIndustry = null;
    target.tvIndustry = null;
    target.ivArrow = null;
  }
}
