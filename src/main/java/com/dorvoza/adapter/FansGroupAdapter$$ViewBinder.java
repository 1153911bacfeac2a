/*
 * Looks up tvGroupName and tvUserCount by resource id in the given source, casts them to the
 * FansGroupAdapter field types and assigns them; unbind nulls both again. A missing id or a wrong
 * view type fails inside the Finder calls instead of leaving a field null.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FansGroupAdapter$$ViewBinder<T extends FansGroupAdapter> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tvUserCount, "field 'tvUserCount'");
    target.tvUserCount = finder.castView(view, R.id.tvUserCount, "field 'tvUserCount'");
  }

  @Override 
  public void unbind(T target) {
    target.tvGroupName = null;
    target.tvUserCount = null;
  }
}
