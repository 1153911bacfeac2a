/*
 * Connects the views of the add-live screen to the fields of LiveAddActivity and sends clicks on
 * four of them to its single onClick handler. bind looks up each ID in the source, casts the view
 * to the field's type and stores it on the target. unbind clears the same seven fields, so a field
 * added to one method must be added to the other.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LiveAddActivity$$ViewBinder<T extends LiveAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the ID is absent, so every field set
    // here is non-null once bind returns. The quoted text only names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.isMeeting, "field 'isMeeting'");
    target.isMeeting = finder.castView(view, R.id.isMeeting, "field 'isMeeting'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // DebouncingOnClickListener filters rapid repeat taps so that a double tap does not run
    // onClick twice. All four listeners call the same onClick, which tells the views apart by
    // their ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
    view = finder.findRequiredView(source, R.id.llTagSelect, "field 'llTagSelect' and method 'onClick'");
    target.llTagSelect = finder.castView(view, R.id.llTagSelect, "field 'llTagSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAddImage, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = finder.castView(view, R.id.llAddImage, "field 'llAddImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onClick'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.commonRowGroup = null;
    target.isMeeting = null;
    target.tvSubmit = null;
    target.znzTagView = null;
    target.llTagSelect = null;
    target.llAddImage = null;
    target.ivImage = null;
  }
}
