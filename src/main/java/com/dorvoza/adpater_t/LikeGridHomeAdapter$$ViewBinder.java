/*
 * Fills the header image, user name, focus text and two layout fields of a LikeGridHomeAdapter
 * from a view source by id, and clears all five on unbind. Every lookup is required, so a view
 * missing one of these ids stops binding with an error quoting that field.
 */
package com.dorvoza.adpater_t;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class LikeGridHomeAdapter$$ViewBinder<T extends LikeGridHomeAdapter> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.llUserHeader, "field 'llUserHeader'");
    target.llUserHeader = finder.castView(view, R.id.llUserHeader, "field 'llUserHeader'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  /**
   * After this the adapter holds no view references, so its fields must not be used until bind
   * runs again.
   */
  @Override public void unbind(final T target) {

    target.ivUserHeader = null;
    target.tvUserName = null;
    target.llUserHeader = null;
    target.tvFocus = null;
    target.llContainer = null;

  }
}
