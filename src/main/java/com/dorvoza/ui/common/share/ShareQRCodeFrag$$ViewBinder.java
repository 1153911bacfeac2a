/*
 * Binds the share fragment's layout views to its fields and sends clicks on nine of them to the
 * fragment's one onClick handler. bind must run on the inflated view before the fragment reads any
 * of these fields. unbind sets every field it filled back to null, so the fragment keeps no
 * reference to views after they are destroyed.
 */
package com.dorvoza.ui.common.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class ShareQRCodeFrag$$ViewBinder<T extends ShareQRCodeFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which in ButterKnife throws when the id is missing from the
   * layout; the description string names the field, and the method if any, in that error. castView
   * then casts the view to the field's declared type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own find and before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.ivFanHui, "field 'ivFanHui' and method 'onClick'");
    target.ivFanHui = finder.castView(view, R.id.ivFanHui, "field 'ivFanHui'");
    // A DebouncingOnClickListener ignores further clicks until the main looper re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onClick tells the buttons apart by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.ivQRCode, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.llCopyConfirm, "field 'llCopyConfirm'");
    target.llCopyConfirm = finder.castView(view, R.id.llCopyConfirm, "field 'llCopyConfirm'");
    view = finder.findRequiredView(source, R.id.tvShareWeChat, "field 'tvShareWeChat' and method 'onClick'");
    target.tvShareWeChat = finder.castView(view, R.id.tvShareWeChat, "field 'tvShareWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShareFriends, "field 'tvShareFriends' and method 'onClick'");
    target.tvShareFriends = finder.castView(view, R.id.tvShareFriends, "field 'tvShareFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvQRCode, "field 'tvQRCode' and method 'onClick'");
    target.tvQRCode = finder.castView(view, R.id.tvQRCode, "field 'tvQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = finder.castView(view, R.id.tvCopy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAlbum, "field 'tvAlbum' and method 'onClick'");
    target.tvAlbum = finder.castView(view, R.id.tvAlbum, "field 'tvAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onClick'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
      // view1 and view2 are declared as plain View, so they are assigned directly without
      // castView.
      target.view1 = view;

    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
      target.view2 = view;

    view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    // The id "view" is both a field and a click target; the fragment's onClick closes the panel
    // for it, just as it does for ivCancel.
    view = finder.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
      target.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cdCardView gets no listener; the fragment's event handler only shows or hides it.
    view = finder.findRequiredView(source, R.id.cdCardView, "field 'cdCardView'");
    target.cdCardView = finder.castView(view, R.id.cdCardView, "field 'cdCardView'");
  }

  /**
   * Clears the same sixteen fields that bind set. Listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivFanHui = null;
    target.tvTitle = null;
    target.ivQRCode = null;
    target.llCopyConfirm = null;
    target.tvShareWeChat = null;
    target.tvShareFriends = null;
    target.tvQRCode = null;
    target.tvCopy = null;
    target.tvAlbum = null;
    target.llParent = null;
      target.view1 = null;
      target.view2 = null;
    target.ivCancel = null;
    target.tvHint = null;
      target.view = null;
    target.cdCardView = null;
  }
}
