/*
 * Fills the header image, user name and two layout fields of a LikeGridAdapter from a view source
 * by id, and sets them back to null on unbind. Each lookup is required, so a view lacking any of
 * these ids stops binding with an error naming the field.
 */
package com.dorvoza.adpater_t;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class LikeGridAdapter$$ViewBinder<T extends LikeGridAdapter> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.llUserHeader, "field 'llUserHeader'");
    target.llUserHeader = finder.castView(view, R.id.llUserHeader, "field 'llUserHeader'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  /**
   * Nulling every field drops the adapter's references to the views once they are unbound.
   */
  @Override public void unbind(final T target) {

    target.ivUserHeader = null;
    target.tvUserName = null;
    target.llUserHeader = null;
    target.llContainer = null;

  }
}
