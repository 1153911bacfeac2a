/*
 * Binds FavSettingFragment's tag view, select-all row and select-all icon by id, and sends taps on
 * the select-all row to the fragment's onViewClicked. unbind clears the same three fields.
 */
package com.dorvoza.ui.unuse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class FavSettingFragment$$ViewBinder<T extends com.dorvoza.ui.unuse.FavSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
    // The row is both stored in a field and given a debouncing click listener, so repeated quick
    // taps trigger the toggle only once.
    view = finder.findRequiredView(source, R.id.llAllSelect, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = finder.castView(view, R.id.llAllSelect, "field 'llAllSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAllSelect, "field 'ivAllSelect'");
    target.ivAllSelect = finder.castView(view, R.id.ivAllSelect, "field 'ivAllSelect'");
  }

  @Override
  public void unbind(T target) {
    // Clears the three fields; the fragment calls unbind from onDestroyView.
    target.znzTagView = null;
    target.llAllSelect = null;
    target.ivAllSelect = null;
  }
}
