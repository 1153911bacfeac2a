/*
 * Connects a RoadApplyActivity to its inflated layout through Butter Knife. bind looks up each
 * view by its resource id, casts it to the field's declared type and stores it on the activity.
 * For tvPeopleNumber and tvFocus it also installs a click listener that forwards to the activity's
 * onClick. unbind sets the same nineteen fields back to null. bind must run after the layout
 * exists and before any of these fields is read.
 */
package com.dorvoza.ui.live.road;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

/**
 * The bound type T lets this binder serve RoadApplyActivity or any subclass, since it touches only
 * fields declared on RoadApplyActivity.
 */
public class RoadApplyActivity$$ViewBinder<T extends RoadApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each pair of statements first finds the view,
    // which throws if the id is absent from source, then casts and assigns it; the description
    // string only appears in those failure messages.
    View view;
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    view = finder.findRequiredView(source, R.id.ivNavRight2, "field 'ivNavRight2'");
    target.ivNavRight2 = finder.castView(view, R.id.ivNavRight2, "field 'ivNavRight2'");
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    // The description names both the field and the onClick method, so a lookup failure shows that
    // both bindings depend on this one view.
    view = finder.findRequiredView(source, R.id.tvPeopleNumber, "field 'tvPeopleNumber' and method 'onClick'");
    target.tvPeopleNumber = finder.castView(view, R.id.tvPeopleNumber, "field 'tvPeopleNumber'");
    // The listener goes on the found view itself. DebouncingOnClickListener ignores clicks that
    // follow too soon after one it has just handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same pattern as tvPeopleNumber: both views route to the single onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
  }

  @Override
  public void unbind(T target) {
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.navTitle = null;
    target.llNavRight = null;
    target.toolbar = null;
    target.ivNavRight = null;
    target.ivNavRight2 = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvPeopleNumber = null;
    target.tvFocus = null;
    target.tvName = null;
    target.ivImage = null;
    target.llNetworkStatus = null;
    target.znzCoordinator = null;
  }
}
