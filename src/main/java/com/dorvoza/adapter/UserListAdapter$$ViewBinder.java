/*
 * Copies five views from the row source into the matching UserListAdapter fields and clears them
 * again on unbind. Each bind step finds the required view by resource id, using the quoted field
 * name in the error if it is absent, then casts it to the field's declared type. unbind nulls
 * exactly the fields that bind set.
 */
package com.dorvoza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class UserListAdapter$$ViewBinder<T extends com.dorvoza.adapter.UserListAdapter> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
  }

  @Override
  public void unbind(T target)
  {
    target.ivUserHeader = null;
    target.tvName = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvFocus = null;
  }
}
