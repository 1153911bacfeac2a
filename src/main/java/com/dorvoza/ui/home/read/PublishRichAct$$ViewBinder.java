/*
 * Binds each of the thirteen view fields of PublishRichAct to its layout view and wires four of
 * them to the activity's single click handler, then clears the same fields on unbind. bind looks
 * up each id through the finder, casts the view to the field's type and assigns it. unbind nulls
 * those thirteen fields so the activity stops holding the views.
 */
package com.dorvoza.ui.home.read;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PublishRichAct$$ViewBinder<T extends PublishRichAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source, and the
    // description string names the field in that error, so binding stops at the first missing
    // view.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etRich, "field 'etRich'");
    target.etRich = finder.castView(view, R.id.etRich, "field 'etRich'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // The description names both the field and the click method because this one lookup feeds the
    // cast below and the listener after it.
    view = finder.findRequiredView(source, R.id.llImg, "field 'llImg' and method 'onViewClicked'");
    target.llImg = finder.castView(view, R.id.llImg, "field 'llImg'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFile, tvDelete and tvChange get the same kind of listener as llImg, and all four call the
    // same method, so the activity tells the actions apart only by view id.
    view = finder.findRequiredView(source, R.id.llFile, "field 'llFile' and method 'onViewClicked'");
    target.llFile = finder.castView(view, R.id.llFile, "field 'llFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.llFlieUpload, "field 'llFlieUpload'");
    target.llFlieUpload = finder.castView(view, R.id.llFlieUpload, "field 'llFlieUpload'");
    view = finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'");
    target.ivFile = finder.castView(view, R.id.ivFile, "field 'ivFile'");
    view = finder.findRequiredView(source, R.id.tvFileName, "field 'tvFileName'");
    target.tvFileName = finder.castView(view, R.id.tvFileName, "field 'tvFileName'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etRich = null;
    target.ivImage = null;
    target.llImg = null;
    target.llFile = null;
    target.etTitle = null;
    target.llFlieUpload = null;
    target.ivFile = null;
    target.tvFileName = null;
    target.tvDelete = null;
    target.tvChange = null;
  }
}
