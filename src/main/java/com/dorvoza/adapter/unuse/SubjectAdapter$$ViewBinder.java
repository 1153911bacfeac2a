/*
 * Binds SubjectAdapter's image view and three text views by id from source, casting each into its
 * field. unbind sets those four fields back to null.
 */
package com.dorvoza.adapter.unuse;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class SubjectAdapter$$ViewBinder<T extends SubjectAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: an id missing from source makes ButterKnife throw, with the quoted
    // field description in its message.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCount1, "field 'tvCount1'");
    target.tvCount1 = finder.castView(view, R.id.tvCount1, "field 'tvCount1'");
    view = finder.findRequiredView(source, R.id.tvCount2, "field 'tvCount2'");
    target.tvCount2 = finder.castView(view, R.id.tvCount2, "field 'tvCount2'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
  }
}
