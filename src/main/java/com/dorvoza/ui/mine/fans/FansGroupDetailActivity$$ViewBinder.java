/*
 * Looks up five views in the activity's layout by ID, stores them in the activity's fields, and
 * routes taps on llAddFans to onViewClicked. unbind clears the same fields.
 */
package com.dorvoza.ui.mine.fans;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class FansGroupDetailActivity$$ViewBinder<T extends com.dorvoza.ui.mine.fans.FansGroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the layout. The description string only
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.llAddFans, "field 'llAddFans' and method 'onViewClicked'");
    target.llAddFans = finder.castView(view, R.id.llAddFans, "field 'llAddFans'");
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap opens one add
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rvAnalyst, "field 'rvAnalyst'");
    target.rvAnalyst = finder.castView(view, R.id.rvAnalyst, "field 'rvAnalyst'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.rlAnalyst, "field 'rlAnalyst'");
    target.rlAnalyst = finder.castView(view, R.id.rlAnalyst, "field 'rlAnalyst'");
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
  }

  /**
   * This clears exactly the fields bind assigns, so no view stays reachable through the target.
   */
  @Override
  public void unbind(T target) {
    target.llAddFans = null;
    target.rvAnalyst = null;
    target.sidebar = null;
    target.rlAnalyst = null;
    target.tvGroupName = null;
  }
}
