/*
 * Looks up the name and content text views of a reply row in a given source and stores them in a
 * ReadCommentSecondAdapter's fields, then nulls them again on unbind. Each lookup fails with the
 * quoted field name if its id is missing.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class ReadCommentSecondAdapter$$ViewBinder<T extends ReadCommentSecondAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvUserName = null;
    target.tvContent = null;
  }
}
