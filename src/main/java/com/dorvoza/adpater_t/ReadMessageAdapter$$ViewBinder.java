/*
 * Looks up the content and time text views of a message row in a given source and stores them in a
 * ReadMessageAdapter's fields, then nulls them on unbind. A missing id fails with the quoted field
 * name.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class ReadMessageAdapter$$ViewBinder<T extends ReadMessageAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
  }
}
