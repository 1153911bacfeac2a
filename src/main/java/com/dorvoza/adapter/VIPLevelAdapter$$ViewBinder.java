/*
 * Assigns the check box and level label of a VIPLevelAdapter row from the source view by resource
 * id, failing with the quoted field name when a view is absent; unbind sets both fields back to
 * null.
 */
package com.dorvoza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class VIPLevelAdapter$$ViewBinder<T extends com.dorvoza.adapter.VIPLevelAdapter> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.cbCheck, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cbCheck, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tvVIPLevel, "field 'tvVIPLevel'");
    target.tvVIPLevel = finder.castView(view, R.id.tvVIPLevel, "field 'tvVIPLevel'");
  }

  @Override
  public void unbind(T target)
  {
    target.cbCheck = null;
    target.tvVIPLevel = null;
  }
}
