/*
 * Binds the three views of LiveListActivity by id and wires taps on the type row to the activity.
 * bind finds each required view in source and casts it into the matching target field. unbind sets
 * those fields back to null so the activity stops holding the views.
 */
package com.dorvoza.ui.home.road;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

// Generated code from Butter Knife. Do not modify!
public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    // Butter Knife's DebouncingOnClickListener forwards a tap on llType to onViewClicked and
    // ignores further taps that arrive before it has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public void unbind(T target) {
    target.tvType = null;
    target.ivDown = null;
    target.llType = null;
  }
}
