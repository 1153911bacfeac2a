/*
 * Wires the tab activity's two view fields to views in its layout on bind and clears them on
 * unbind, so the activity may use them only between the two calls.
 */
package com.dorvoza.ui.home.read;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FileUploadTabAct$$ViewBinder<T extends FileUploadTabAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking either id makes binding fail with a message
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
