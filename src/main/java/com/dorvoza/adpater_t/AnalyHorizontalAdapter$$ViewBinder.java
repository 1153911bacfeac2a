/*
 * Binds AnalyHorizontalAdapter's avatar, name, company text and container layout by id from
 * source, casting each into its field. unbind sets all four back to null.
 */
package com.dorvoza.adpater_t;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class AnalyHorizontalAdapter$$ViewBinder<T extends AnalyHorizontalAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when an id is missing, so the item
    // layout must contain each of these four ids.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tvCompany, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override public void unbind(T target) {
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvCompany = null;
    target.llContainer = null;
  }
}
