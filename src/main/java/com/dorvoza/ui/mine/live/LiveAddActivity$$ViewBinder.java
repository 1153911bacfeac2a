/*
 * Connects the views of the live-add layout to the matching fields of a LiveAddActivity and wires
 * its click handling. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. The tvAdd, llTag and llTagSelect views also get a
 * DebouncingOnClickListener, and each of these listeners forwards the click to the target's single
 * onClick method. unbind clears every field that bind set, so the activity holds no view
 * references after unbinding.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

//Generated code from Butter Knife. Do not modify!
public class LiveAddActivity$$ViewBinder<T extends LiveAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * layout. Each view is fetched first and only then cast into its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.isMeeting, "field 'isMeeting'");
    target.isMeeting = finder.castView(view, R.id.isMeeting, "field 'isMeeting'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    // The debouncing wrapper passes the tapped view through, so the activity's onClick tells
    // tvAdd, llTag and llTagSelect apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.ivTag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.ivTag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onClick'");
    target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
    view = finder.findRequiredView(source, R.id.llTagSelect, "field 'llTagSelect' and method 'onClick'");
    target.llTagSelect = finder.castView(view, R.id.llTagSelect, "field 'llTagSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same eight fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.commonRowGroup = null;
    target.isMeeting = null;
    target.tvAdd = null;
    target.tvTag = null;
    target.ivTag = null;
    target.llTag = null;
    target.znzTagView = null;
    target.llTagSelect = null;
  }
}
