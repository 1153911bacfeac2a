/*
 * Copies view references from an inflated layout into the fields of MeetingIntroFragment, and
 * later clears them. bind looks up each of ten view IDs in source through the finder, which
 * requires every view to be present, then casts it to the field's type. unbind sets the same ten
 * fields back to null so the fragment stops holding views after teardown. The IDs and field names
 * here must match the @Bind annotations in the fragment.
 */
package com.dorvoza.ui.live.meeting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class MeetingIntroFragment$$ViewBinder<T extends MeetingIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by its cast, so a
    // new field needs both lines kept together.
    View view;
    // The string passed with each ID names the field and is used to describe the failure if the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tvUserIntro, "field 'tvUserIntro'");
    target.tvUserIntro = finder.castView(view, R.id.tvUserIntro, "field 'tvUserIntro'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.rvMeeting, "field 'rvMeeting'");
    target.rvMeeting = finder.castView(view, R.id.rvMeeting, "field 'rvMeeting'");
    view = finder.findRequiredView(source, R.id.llMeetingOut, "field 'llMeetingOut'");
    target.llMeetingOut = finder.castView(view, R.id.llMeetingOut, "field 'llMeetingOut'");
    view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here; a field added to bind but not here would keep
    // its view reachable after the view is destroyed.
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvIntroduce = null;
    target.tvUserIntro = null;
    target.tvSubmit = null;
    target.rvMeeting = null;
    target.llMeetingOut = null;
    target.llHeader = null;
  }
}
