/*
 * Looks up the required etData view in the source, casts it onto the activity's etData field, and
 * sets that field back to null on unbind.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PublishLinkActivity$$ViewBinder<T extends PublishLinkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etData, "field 'etData'");
    target.etData = finder.castView(view, R.id.etData, "field 'etData'");
  }

  @Override public void unbind(T target) {
    target.etData = null;
  }
}
