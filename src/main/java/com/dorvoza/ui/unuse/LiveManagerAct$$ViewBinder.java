/*
 * Connects LiveManagerAct's view fields to the views in its layout and later clears them. bind
 * looks up each id through the Finder against the given source, casts the view to the field's
 * declared type and assigns it. The score text and the header image also get click listeners that
 * forward to the target's onViewClicked. unbind is the counterpart: it sets every field that bind
 * filled back to null, so the target no longer holds references into the view tree.
 */
package com.dorvoza.ui.unuse;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

/**
 * T is bounded by LiveManagerAct so the binder can write its package-private fields directly. The
 * binder keeps no state of its own, so one instance can serve any target of that type.
 */
public class LiveManagerAct$$ViewBinder<T extends com.dorvoza.ui.unuse.LiveManagerAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: if the layout has no view with the id, findRequiredView fails
    // with an error that quotes the description. A view that is renamed or removed in the layout
    // therefore breaks binding when bind runs, instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    // castView converts the found View to the field's type; the description string is used only to
    // build the error message when the view has another type.
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.ivBlur, "field 'ivBlur'");
    target.ivBlur = finder.castView(view, R.id.ivBlur, "field 'ivBlur'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    // The description names both the field and the method because this one view serves both. The
    // same local view is used for the listener below, so the listener must be set before view is
    // reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap calls onViewClicked once. The clicked view is passed on so
    // the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header image gets the same forwarding listener as the score; onViewClicked's switch
    // decides which action, if any, follows.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tvNavRight, "field 'tvNavRight'");
    target.tvNavRight = finder.castView(view, R.id.tvNavRight, "field 'tvNavRight'");
    view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tvUserType, "field 'tvUserType'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the set of fields that bind filled; the listeners set in bind are not removed
    // here, only the target's references are dropped.
    target.commonRowGroup = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.navTitle = null;
    target.llNavRight = null;
    target.toolbar = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.ivBlur = null;
    target.tvUserName = null;
    target.tvScore = null;
    target.ivUserHeader = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvNavRight = null;
    target.tvUserType = null;
  }
}
