/*
 * Fills the header image, focus button, user name and organisation name fields of a
 * LikeListAdapter from a view source by id, and clears them on unbind. A missing id stops binding
 * with an error quoting the field, so the bound view must contain all four ids.
 */
package com.dorvoza.adpater_t;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class LikeListAdapter$$ViewBinder<T extends LikeListAdapter> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvOrgName, "field 'tvOrgName'");
    target.tvOrgName = finder.castView(view, R.id.tvOrgName, "field 'tvOrgName'");
  }

  /**
   * Clearing the fields releases the views; the adapter must not touch them after this until bind
   * runs again.
   */
  @Override public void unbind(final T target) {

    target.ivUserHeader = null;
    target.tvFocus = null;
    target.tvUserName = null;
    target.tvOrgName = null;

  }
}
