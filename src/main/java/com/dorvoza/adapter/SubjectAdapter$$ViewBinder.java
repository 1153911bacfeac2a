/*
 * Copies the four views of a subject row into a SubjectAdapter's fields in bind and sets them back
 * to null in unbind.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class SubjectAdapter$$ViewBinder<T extends SubjectAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind with
    // the quoted field name. ivImage is cast to HttpImageView.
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
