/*
 * Wires each widget of the share layout into a ShareCopyFrag. bind looks up every id in the given
 * source, casts it to the field's type and stores it on the fragment. For ids that also carry a
 * click handler, it attaches a listener that forwards to the fragment's single onClick. unbind
 * clears the same fields again. The fragment reaches both methods through ButterKnife.bind, called
 * once its root view is inflated, and ButterKnife.unbind, called in onDestroyView.
 */
package com.dorvoza.ui.common.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

@SuppressWarnings({"unchecked"})
public class ShareCopyFrag$$ViewBinder<T extends ShareCopyFrag> implements ButterKnife.ViewBinder<T> {
  // findRequiredView throws, quoting the description string, if an id is absent from the source,
  // so the layout must hold all fifteen ids. castView likewise throws if the found view is not of
  // the field's type.
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFanHui, "field 'ivFanHui' and method 'onClick'");
    target.ivFanHui = finder.castView(view, R.id.ivFanHui, "field 'ivFanHui'");
    // The debouncing listener drops a click that arrives before the previous one's dispatch has
    // been re-enabled by a runnable posted to the view, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShareFriends, "field 'tvShareFriends' and method 'onClick'");
    target.tvShareFriends = finder.castView(view, R.id.tvShareFriends, "field 'tvShareFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvQRCode, "field 'tvQRCode' and method 'onClick'");
    target.tvQRCode = finder.castView(view, R.id.tvQRCode, "field 'tvQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = finder.castView(view, R.id.tvCopy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAlbum, "field 'tvAlbum'");
    target.tvAlbum = finder.castView(view, R.id.tvAlbum, "field 'tvAlbum'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onClick'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    // llParent gets a listener even though onClick has no case for its id, so a tap on the panel
    // body reaches onClick and does nothing there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 and view2 are declared as plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    // R.id.view is bound only for its click and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  // Nulls the fourteen fields so the fragment no longer references the old views; the listeners
  // set in bind stay on those views and are not removed here.
  @Override public void unbind(T target) {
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
  }
}
