/*
 * Wires the two views of ReportActivity's layout into its fields: bind looks up each required view
 * by id and casts it to the field's type, and unbind sets both fields back to null so the activity
 * no longer holds them.
 */
package com.dorvoza.ui.unuse.report;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.views.other.ZnzViewPager;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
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
