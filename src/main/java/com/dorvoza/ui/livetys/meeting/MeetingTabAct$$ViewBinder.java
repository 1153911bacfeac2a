/*
 * Binds the tab strip and pager views of a MeetingTabAct to its fields by resource id, and clears
 * both fields again on unbind. Each lookup uses findRequiredView, so a view missing from the
 * layout makes the bind fail instead of leaving a null field.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class MeetingTabAct$$ViewBinder<T extends MeetingTabAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
