/*
 * Binds the eight annotated view fields of ReportDetailLinkActivity to views found in the given
 * source, and clears them again. bind finds each id, casts the view to the field type and assigns
 * it. It also wires the submit view's clicks to the activity's onViewClicked. unbind nulls the
 * same eight fields, after which the activity must not touch those views through them.
 */
package com.dorvoza.ui.unuse.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class ReportDetailLinkActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.report.ReportDetailLinkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises ButterKnife's error, naming the field from the quoted text, if an id
   * is missing from source. The layout must therefore contain all eight ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.seekbar1, "field 'seekbar1'");
    target.seekbar1 = finder.castView(view, R.id.seekbar1, "field 'seekbar1'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Only the fields are cleared; the submit view keeps the click listener attached in bind.
   */
  @Override public void unbind(T target) {
    target.wvHtml = null;
    target.tvSubmit = null;
    target.seekbar1 = null;
    target.linearLayout = null;
    target.tvTitle = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvTime = null;
  }
}
