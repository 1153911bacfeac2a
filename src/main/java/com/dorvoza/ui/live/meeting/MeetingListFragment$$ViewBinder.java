/*
 * Binds the fragment's type label, type row and down arrow to the inflated views by id, and sends
 * clicks on the row to the fragment's onViewClicked. On unbind it nulls the same three fields, so
 * the fragment holds no views after its view is gone.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class MeetingListFragment$$ViewBinder<T extends MeetingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    // A debouncing listener drops a rapid second tap on the row, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
  }

  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.llType = null;
    target.ivDown = null;
  }
}
