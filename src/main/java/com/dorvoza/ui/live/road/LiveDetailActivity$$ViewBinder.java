/*
 * Binds the views of a LiveDetailActivity layout to the activity's fields. bind looks up 23 views
 * by resource ID in source through the ButterKnife finder, casts each one to the type of its
 * target field and stores it. Three of them also get a debounced click listener that calls
 * target.onViewClicked. unbind sets the same 23 fields back to null, so bind must run before any
 * of these fields are read.
 */
package com.dorvoza.ui.live.road;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LiveDetailActivity$$ViewBinder<T extends LiveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        // castView converts to the declared type of the field. If the widget in the layout does
        // not match that type, the cast fails at bind time rather than later.
        target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
        view = (View) finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
        target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
        view = (View) finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
        target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = (View) finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
        target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
        view = (View) finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
        target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        view = (View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        // tvPeople, tvOpen and tvFocus all call the same onViewClicked with the clicked view. That
        // method therefore has to tell them apart by the view it receives, for example by its ID.
        view = (View) finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople' and method 'onViewClicked'");
        target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
        // DebouncingOnClickListener drops taps that arrive before its re-enable step has run, so a
        // quick double tap reaches onViewClicked once. target is declared final so these anonymous
        // listeners can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names both the field and onViewClicked, so an error for a missing tvOpen
        // ID mentions both.
        view = (View) finder.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = finder.castView(view, R.id.tvOpen, "field 'tvOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
        target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
        target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
        view = (View) finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
        target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
        view = (View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
        view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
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
        target.videoView = null;
        target.ivNavLeft = null;
        target.ivUserHeader = null;
        target.tvUserName = null;
        target.tvPeople = null;
        target.tvOpen = null;
        target.tvFocus = null;
        target.tvName = null;
        target.llBack = null;
        target.ivFav = null;
        target.ivShare = null;
        target.znzToolBar = null;
        target.znzRemind = null;
        target.ivImage = null;
        target.llNetworkStatus = null;
        target.znzCoordinator = null;
    }
}
