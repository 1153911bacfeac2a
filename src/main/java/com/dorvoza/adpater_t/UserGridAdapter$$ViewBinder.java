package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Binds the user cell's avatar and name views. Both ids must exist in the cell layout with the
 * field's type, or binding fails.
 */
public class UserGridAdapter$$ViewBinder<T extends UserGridAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = (HttpImageView) finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the cell's views be released after unbind.
    target.ivUserHeader = null;
    target.tvUserName = null;
  }
}
