/*
 * Looks up the image, title, count and recommend-tag views of a series category cell in a given
 * source and stores them in a SeriesTypeAdapter's fields, then nulls them on unbind. Each lookup
 * fails with the quoted field name when its id is absent from the cell layout. Each found view
 * must also cast to the declared field type.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class SeriesTypeAdapter$$ViewBinder<T extends SeriesTypeAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.flRecommendTag, "field 'flRecommendTag'");
    target.flRecommendTag = (FrameLayout) finder.castView(view, R.id.flRecommendTag, "field 'flRecommendTag'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.flRecommendTag = null;
  }
}
