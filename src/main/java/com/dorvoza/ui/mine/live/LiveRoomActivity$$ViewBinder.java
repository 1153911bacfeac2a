/*
 * Wires the views of a LiveRoomActivity layout to the activity's fields and clears them again.
 * bind looks up each of 26 view ids in source through the ButterKnife Finder, casts the view to
 * the target field's type and stores it. Three of them, tvPeople, tvStart and ivJingyin, also get
 * a click listener that calls target.onClick with the clicked view. unbind sets the same 26 fields
 * to null. bind must run after the layout exists, since every lookup is required.
 */
package com.dorvoza.ui.mine.live;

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
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Fields written below are read and assigned directly from this separate class, so they cannot be
 * private in LiveRoomActivity.
 */
public class LiveRoomActivity$$ViewBinder<T extends LiveRoomActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches, such as the activity or a root view. target is
     * final so the anonymous click listeners below can capture it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup, so each setOnClickListener call must come
        // straight after its own findRequiredView to attach to the right view.
        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field when the id is
        // absent, so a layout missing any of these ids fails at bind time rather than later with a
        // null field.
        view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        // castView casts to the declared field type. A view of another class fails here, and the
        // message uses the same field description.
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
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        // The description names both the field and method 'onClick' because this view fills a
        // field and also receives clicks.
        view = finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople' and method 'onClick'");
        target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the next frame
        // after a click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tvPeople, tvStart and ivJingyin all reach the same target.onClick, so p0 is the
                // only thing telling which view was tapped.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onClick'");
        target.tvStart = finder.castView(view, R.id.tvStart, "field 'tvStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLiveName, "field 'tvLiveName'");
        target.tvLiveName = finder.castView(view, R.id.tvLiveName, "field 'tvLiveName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvOrg, "field 'tvOrg'");
        target.tvOrg = finder.castView(view, R.id.tvOrg, "field 'tvOrg'");
        // ivJingyin is the third and last view in bind that gets a click listener.
        view = finder.findRequiredView(source, R.id.ivJingyin, "field 'ivJingyin' and method 'onClick'");
        target.ivJingyin = finder.castView(view, R.id.ivJingyin, "field 'ivJingyin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTimeLimit, "field 'tvTimeLimit'");
        target.tvTimeLimit = finder.castView(view, R.id.tvTimeLimit, "field 'tvTimeLimit'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
        target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
        view = finder.findRequiredView(source, R.id.tvLiveTime, "field 'tvLiveTime'");
        target.tvLiveTime = finder.castView(view, R.id.tvLiveTime, "field 'tvLiveTime'");
        view = finder.findRequiredView(source, R.id.llLiving, "field 'llLiving'");
        target.llLiving = finder.castView(view, R.id.llLiving, "field 'llLiving'");
        view = finder.findRequiredView(source, R.id.ivLiveing, "field 'ivLiveing'");
        target.ivLiveing = finder.castView(view, R.id.ivLiveing, "field 'ivLiveing'");
    }

    /**
     * unbind only nulls the fields. Listeners set in bind stay on their views and still reference
     * target.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order as bind, so a field added to bind needs a matching
        // null here.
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
        target.tvName = null;
        target.tvPeople = null;
        target.tvStart = null;
        target.tvLiveName = null;
        target.tvTime = null;
        target.tvOrg = null;
        target.ivJingyin = null;
        target.tvTimeLimit = null;
        target.ivImage = null;
        target.llNetworkStatus = null;
        target.znzCoordinator = null;
        target.tvLiveTime = null;
        target.llLiving = null;
        target.ivLiveing = null;
    }
}
