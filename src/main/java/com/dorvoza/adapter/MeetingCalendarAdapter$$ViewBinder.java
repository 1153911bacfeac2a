/*
 * Connects each view field of a MeetingCalendarAdapter to a view found in the given source, and
 * later clears those fields. bind looks up every id with findRequiredView, which fails with the
 * quoted field description if the view is absent. castView then converts the view to the field's
 * declared type. unbind sets the same thirteen fields back to null.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class MeetingCalendarAdapter$$ViewBinder<T extends MeetingCalendarAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: look up the view, then cast it. The string only feeds the error
    // message, naming the field when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tvVip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart'");
    target.tvTimeStart = finder.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvSignStatus, "field 'tvSignStatus'");
    target.tvSignStatus = finder.castView(view, R.id.tvSignStatus, "field 'tvSignStatus'");
    view = finder.findRequiredView(source, R.id.tvSignStatus2, "field 'tvSignStatus2'");
    target.tvSignStatus2 = finder.castView(view, R.id.tvSignStatus2, "field 'tvSignStatus2'");
    view = finder.findRequiredView(source, R.id.llTime, "field 'llTime'");
    // llTime is the time block that the adapter's convert hides or shows depending on hasTimeUp,
    // so it must exist in every bound layout.
    target.llTime = finder.castView(view, R.id.llTime, "field 'llTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field for field; a field that bind sets but unbind skipped would keep
    // holding its view.
    target.ivImage = null;
    target.tvVip = null;
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvName = null;
    target.tvTag2 = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTimeStart = null;
    target.tvStatus = null;
    target.tvSignStatus = null;
    target.tvSignStatus2 = null;
    target.llTime = null;
  }
}
