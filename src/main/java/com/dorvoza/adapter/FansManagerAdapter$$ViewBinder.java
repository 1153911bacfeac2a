/*
 * Fills the four FansManagerAdapter view fields ivImage, tvTitle, tvDefault and tvCount by looking
 * each one up by resource id in the source and casting it to the field's type; unbind sets the
 * same four back to null. findRequiredView and castView fail with the quoted field description
 * when an id is absent or a view has the wrong type.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FansManagerAdapter$$ViewBinder<T extends FansManagerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDefault, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tvDefault, "field 'tvDefault'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
  }

  @Override 
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDefault = null;
    target.tvCount = null;
  }
}
