/*
 * Binds VIPLevelAdapter's check box and level text view by id from source, casting each into its
 * field. unbind nulls both fields so the views are not held after release. Each lookup is required
 * and throws if its id is absent.
 */
package com.dorvoza.adapter.unuse;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class VIPLevelAdapter$$ViewBinder<T extends VIPLevelAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbCheck, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cbCheck, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tvVIPLevel, "field 'tvVIPLevel'");
    target.tvVIPLevel = finder.castView(view, R.id.tvVIPLevel, "field 'tvVIPLevel'");
  }

  @Override public void unbind(T target) {
    target.cbCheck = null;
    target.tvVIPLevel = null;
  }
}
