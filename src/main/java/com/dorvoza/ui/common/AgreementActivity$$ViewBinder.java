/*
 * ButterKnife binder for AgreementActivity. bind looks up the row group view and assigns it to the
 * activity's field, and unbind sets that field back to null.
 */
package com.dorvoza.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no commonRowGroup.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.<ZnzRowGroupView>castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
  }

  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
  }
}
