/*
 * Copies the five views of a message row into a MessageListAdapter's fields in bind and clears
 * them in unbind. Each id is looked up in source, cast to the field's type (ivImage to
 * HttpImageView) and assigned.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class MessageListAdapter$$ViewBinder<T extends MessageListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails on a layout that lacks the id and names the field from the quoted
    // text, so no field is left null after bind.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvRedDot, "field 'tvRedDot'");
    target.tvRedDot = finder.castView(view, R.id.tvRedDot, "field 'tvRedDot'");
  }

  /**
   * Drops all five view references that were set in bind.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvContent = null;
    target.tvRedDot = null;
  }
}
