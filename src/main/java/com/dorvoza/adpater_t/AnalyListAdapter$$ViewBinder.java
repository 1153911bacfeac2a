/*
 * Binds AnalyListAdapter's avatar, name, tag and follow-button views by id from source, casting
 * each into its field. unbind returns all four fields to null.
 */
package com.dorvoza.adpater_t;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class AnalyListAdapter$$ViewBinder<T extends AnalyListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes bind throw with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
  }

  @Override public void unbind(T target) {
    target.ivUserHeader = null;
    target.tvName = null;
    target.tvTag1 = null;
    target.tvFocus = null;
  }
}
