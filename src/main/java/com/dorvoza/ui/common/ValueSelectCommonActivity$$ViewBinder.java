/*
 * Looks up the required tvTitle TextView and znzTagView ZnzTagView by id, casts them and assigns
 * them to a ValueSelectCommonActivity's fields; unbind sets both fields back to null.
 */
package com.dorvoza.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzTagView;

public class ValueSelectCommonActivity$$ViewBinder<T extends ValueSelectCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.znzTagView = null;
  }
}
