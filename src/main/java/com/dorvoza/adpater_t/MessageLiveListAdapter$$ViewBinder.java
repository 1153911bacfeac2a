/*
 * Binds the four annotated text fields of MessageLiveListAdapter through ButterKnife. bind
 * resolves and casts each id from the source, and unbind clears the same four fields. A missing id
 * makes findRequiredView fail, with the field name passed for the error.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class MessageLiveListAdapter$$ViewBinder<T extends com.dorvoza.adpater_t.MessageLiveListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast into its field, with one local reused.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvRedDot, "field 'tvRedDot'");
    target.tvRedDot = finder.castView(view, R.id.tvRedDot, "field 'tvRedDot'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field bound above.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvRedDot = null;
  }
}
