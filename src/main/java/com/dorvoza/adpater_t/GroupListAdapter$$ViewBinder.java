/*
 * Fills and clears the four view fields of a GroupListAdapter. bind finds each id in source and
 * casts it to the declared type, so the header must be an HttpImageView. A missing view or a wrong
 * type stops binding with the quoted field name. unbind sets all four fields back to null.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class GroupListAdapter$$ViewBinder<T extends com.dorvoza.adpater_t.GroupListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPeopleCount, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, R.id.tvPeopleCount, "field 'tvPeopleCount'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserHeader = null;
    target.tvName = null;
    target.tvPeopleCount = null;
    target.tvFocus = null;
  }
}
