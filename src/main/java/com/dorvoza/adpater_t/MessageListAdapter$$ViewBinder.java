/*
 * Binds views into MessageListAdapter's five annotated fields through ButterKnife. bind looks up
 * each id in the source and casts it into the matching field, and unbind nulls the same five
 * fields. findRequiredView fails if an id is missing, and the string passed with each id names the
 * field for that failure.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class MessageListAdapter$$ViewBinder<T extends com.dorvoza.adpater_t.MessageListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found and then cast, one after the other.
    View view;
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

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the target holds no views after unbinding.
    target.tvTime = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvContent = null;
    target.tvRedDot = null;
  }
}
