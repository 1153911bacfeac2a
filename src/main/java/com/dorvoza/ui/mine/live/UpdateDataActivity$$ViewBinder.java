/*
 * Binds the single commonRowGroup view of UpdateDataActivity's layout to its field, failing if the
 * id is missing or the view has another type, and sets the field back to null in unbind.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class UpdateDataActivity$$ViewBinder<T extends UpdateDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
  }
}
