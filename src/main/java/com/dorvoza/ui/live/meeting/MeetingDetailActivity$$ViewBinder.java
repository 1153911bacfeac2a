/*
 * Connects a MeetingDetailActivity, or a subclass, to its inflated layout. bind looks up each view
 * by resource id, casts it to the field's widget type and stores it in the matching field of the
 * target. It also wires a debounced click on tvSubmit to onViewClicked. unbind clears the same 25
 * fields, so the activity stops holding the views. bind must run once the layout is in place,
 * because every lookup is required, and unbind belongs after the views are no longer used.
 */
package com.dorvoza.ui.live.meeting;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * T lets one binder serve subclasses of the activity; the fields it writes are set directly, so
 * they must be visible from this package.
 */
public class MeetingDetailActivity$$ViewBinder<T extends MeetingDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, so a layout that drops any of these ids breaks binding here instead of
        // giving a null later.
        View view = (View) finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
        // castView checks the view against the field's type and fails with the same description if
        // the layout uses an incompatible widget class.
        target.ivNavLeft = (ImageView) finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
        view = (View) finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
        target.llNavLeft = (LinearLayout) finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
        view = (View) finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
        target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field 'navTitle'");
        view = (View) finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
        target.ivNavRight = (ImageView) finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
        view = (View) finder.findRequiredView(source, R.id.ivNavRight2, "field 'ivNavRight2'");
        target.ivNavRight2 = (ImageView) finder.castView(view, R.id.ivNavRight2, "field 'ivNavRight2'");
        view = (View) finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
        target.llNavRight = (LinearLayout) finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        // The description names both the field and onViewClicked, so a missing tvSubmit is
        // reported for both uses.
        view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable step has run on the main thread, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on, because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvMeetingName, "field 'tvMeetingName'");
        target.tvMeetingName = (TextView) finder.castView(view, R.id.tvMeetingName, "field 'tvMeetingName'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tvOrg, "field 'tvOrg'");
        target.tvOrg = (TextView) finder.castView(view, R.id.tvOrg, "field 'tvOrg'");
        view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
        target.tvIntroduce = (TextView) finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
        // HttpImageView comes from the znz library; here only its type is checked, and no image is
        // loaded.
        view = (View) finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
        target.ivUserHeader = (HttpImageView) finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        view = (View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
        target.tvTag1 = (TextView) finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
        view = (View) finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
        target.tvTag2 = (TextView) finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
        view = (View) finder.findRequiredView(source, R.id.rvMeeting, "field 'rvMeeting'");
        target.rvMeeting = (RecyclerView) finder.castView(view, R.id.rvMeeting, "field 'rvMeeting'");
        view = (View) finder.findRequiredView(source, R.id.llMeetingOut, "field 'llMeetingOut'");
        target.llMeetingOut = (LinearLayout) finder.castView(view, R.id.llMeetingOut, "field 'llMeetingOut'");
        view = (View) finder.findRequiredView(source, R.id.tvUserIntro, "field 'tvUserIntro'");
        target.tvUserIntro = (TextView) finder.castView(view, R.id.tvUserIntro, "field 'tvUserIntro'");
        // CoordinatorLayoutWithLoading is also a library type; a plain CoordinatorLayout in the
        // layout would fail this castView check.
        view = (View) finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
        target.znzCoordinator = (CoordinatorLayoutWithLoading) finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        target.ivNavLeft = null;
        target.llNavLeft = null;
        target.navTitle = null;
        target.ivNavRight = null;
        target.ivNavRight2 = null;
        target.llNavRight = null;
        target.toolbar = null;
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.tvSubmit = null;
        target.tvMeetingName = null;
        target.tvTime = null;
        target.tvOrg = null;
        target.llNetworkStatus = null;
        target.tvIntroduce = null;
        target.ivUserHeader = null;
        target.tvUserName = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.rvMeeting = null;
        target.llMeetingOut = null;
        target.tvUserIntro = null;
        target.znzCoordinator = null;
        target.ivImage = null;
        target.llContainer = null;
    }
}
