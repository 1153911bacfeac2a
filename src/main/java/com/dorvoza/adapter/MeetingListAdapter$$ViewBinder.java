/*
 * Connects the ten view fields of a MeetingListAdapter to views in the given source, and clears
 * them again. bind resolves each id with findRequiredView, which fails with the quoted field
 * description when the view is absent. castView then converts the view to the field's declared
 * type, and unbind nulls the same ten fields.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class MeetingListAdapter$$ViewBinder<T extends MeetingListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only these ten ids are bound here; llStatus, ivLiveing and tvOption are reached through the
    // row holder inside the adapter instead.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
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
    view = finder.findRequiredView(source, R.id.tvSignStatus, "field 'tvSignStatus'");
    target.tvSignStatus = finder.castView(view, R.id.tvSignStatus, "field 'tvSignStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the adapter's references to the bound views, in the same order as
    // bind.
    target.ivImage = null;
    target.tvStatus = null;
    target.tvVip = null;
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvName = null;
    target.tvTag2 = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvSignStatus = null;
  }
}
