/*
 * Binds the fragment's tag view, its all-select row and the row's icon into fields. Taps on the
 * row go to onViewClicked, and unbind nulls all three fields.
 */
package com.dorvoza.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FavSettingFragment$$ViewBinder<T extends FavSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
    view = finder.findRequiredView(source, R.id.llAllSelect, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = finder.castView(view, R.id.llAllSelect, "field 'llAllSelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only the row gets a click listener; the icon inside it just shows the state.
    view = finder.findRequiredView(source, R.id.ivAllSelect, "field 'ivAllSelect'");
    target.ivAllSelect = finder.castView(view, R.id.ivAllSelect, "field 'ivAllSelect'");
  }

  @Override public void unbind(T target) {
    target.znzTagView = null;
    target.llAllSelect = null;
    target.ivAllSelect = null;
  }
}
