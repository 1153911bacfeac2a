/*
 * Wires a SettingActivity to its layout: bind looks up the row group and the logout text view by
 * id, stores them in the target's fields and routes taps on the logout view to the target's
 * onClick, while unbind nulls both fields again.
 */
package com.dorvoza.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

public class SettingActivity$$ViewBinder<T extends com.dorvoza.ui.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rowGroupCommon, "field 'rowGroupCommon'");
    target.rowGroupCommon = finder.castView(view, R.id.rowGroupCommon, "field 'rowGroupCommon'");
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one double tap
    // opens one logout dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rowGroupCommon = null;
    target.tvLogout = null;
  }
}
