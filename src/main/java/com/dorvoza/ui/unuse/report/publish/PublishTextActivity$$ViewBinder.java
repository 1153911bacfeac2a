/*
 * Looks up each required view in the source, casts it onto the matching PublishTextActivity field,
 * and attaches click listeners that forward to onViewClicked. tvTag is both stored and clickable.
 * llImg1, llImg2 and llImg3 only get listeners and are never kept on the target, so the activity
 * tells the four apart by view id alone.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PublishTextActivity$$ViewBinder<T extends PublishTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.etIntro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.etIntro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.ivTag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.ivTag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivLink, "field 'ivLink'");
    target.ivLink = finder.castView(view, R.id.ivLink, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.etRich, "field 'etRich'");
    target.etRich = finder.castView(view, R.id.etRich, "field 'etRich'");
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a layout without llImg1 fails with a message
    // pointing at 'onViewClicked' rather than at a field.
    view = finder.findRequiredView(source, R.id.llImg1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llImg2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llImg3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine stored field references are released. The click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.etTitle = null;
    target.etIntro = null;
    target.ivTag = null;
    target.ivImage = null;
    target.ivLink = null;
    target.etRich = null;
    target.znzTagView = null;
    target.llTag = null;
    target.tvTag = null;
  }
}
