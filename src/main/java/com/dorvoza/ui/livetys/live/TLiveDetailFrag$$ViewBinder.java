/*
 * Connects a TLiveDetailFrag to its layout. bind looks up thirty-two views by resource id through
 * the ButterKnife Finder, casts each one to its field's type and stores it on the target. It also
 * attaches click listeners to six of those views, and all six feed target.onViewClicked. unbind
 * later sets the same thirty-two fields back to null. bind must run before anything on the
 * fragment reads these fields, including the countdown timer that writes tvTimeComment and toggles
 * llComment and llCommentRemind.
 */
package com.dorvoza.ui.livetys.live;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.dorvoza.views.HeaderHeapLayout;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * T is generic, so the same binder serves TLiveDetailFrag and any subclass; it touches only the
 * fields and the onViewClicked method reachable through T.
 */
public class TLiveDetailFrag$$ViewBinder<T extends TLiveDetailFrag> implements ButterKnife.ViewBinder<T> {
    /**
     * source is handed unchanged to every findRequiredView call as the place to search. The quoted
     * description appears in the error ButterKnife raises when a required view is missing or
     * castView meets a different type, so a layout lacking any of these ids fails at bind time.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Plain bindings like this one only assign the field; no listener is attached.
        target.ivNavLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'"), R.id.ivNavLeft, "field 'ivNavLeft'");
        target.llBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBack, "field 'llBack'"), R.id.llBack, "field 'llBack'");
        // For clickable views the looked-up View is kept in a local, so the same object can be
        // cast into the field and also receive a listener. The description names both the field
        // and the method.
        View view = (View) finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = (TextView) finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick. The anonymous class captures the final target, so reassigning the local view
        // afterward does not affect it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The clicked view is passed through, and it is the only thing that tells
                // onViewClicked which of the six sources fired.
                target.onViewClicked(p0);
            }
        });
        // The same local is reused for the next clickable view. The listener set above already
        // holds its own view, so overwriting the variable changes nothing for it.
        view = (View) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tvShare, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // TabLayout and ViewPager are bound here but not linked to each other in this method.
        target.commonTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
        target.tvPeople = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople'"), R.id.tvPeople, "field 'tvPeople'");
        // A second local, view2, takes over for the remaining clickable views (llPeople, ivFav,
        // flJoinUser and ivMenu), following the same find, cast and attach sequence.
        View view2 = (View) finder.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onViewClicked'");
        target.llPeople = (LinearLayout) finder.castView(view2, R.id.llPeople, "field 'llPeople'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
        target.ivFav = (ImageView) finder.castView(view2, R.id.ivFav, "field 'ivFav'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.flJoinUser, "field 'flJoinUser' and method 'onViewClicked'");
        target.flJoinUser = (FrameLayout) finder.castView(view2, R.id.flJoinUser, "field 'flJoinUser'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivImage is cast to the library's HttpImageView, so the layout must declare that view
        // type under this id or castView fails.
        target.ivImage = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.ivStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'"), R.id.ivStatus, "field 'ivStatus'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        view2 = (View) finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = (ImageView) finder.castView(view2, R.id.ivMenu, "field 'ivMenu'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headerHeap must be a HeaderHeapLayout from the app's own views package for the cast to
        // succeed.
        target.headerHeap = (HeaderHeapLayout) finder.castView((View) finder.findRequiredView(source, R.id.headerHeap, "field 'headerHeap'"), R.id.headerHeap, "field 'headerHeap'");
        target.llLiveState = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLiveState, "field 'llLiveState'"), R.id.llLiveState, "field 'llLiveState'");
        target.llCommentRemind = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCommentRemind, "field 'llCommentRemind'"), R.id.llCommentRemind, "field 'llCommentRemind'");
        // seekScore is bound without a change listener; nothing here reacts to the bar moving.
        target.seekScore = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seekScore, "field 'seekScore'"), R.id.seekScore, "field 'seekScore'");
        target.tvCommentScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCommentScore, "field 'tvCommentScore'"), R.id.tvCommentScore, "field 'tvCommentScore'");
        target.llComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llComment, "field 'llComment'"), R.id.llComment, "field 'llComment'");
        target.llCommentContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCommentContainer, "field 'llCommentContainer'"), R.id.llCommentContainer, "field 'llCommentContainer'");
        target.tvYugao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvYugao, "field 'tvYugao'"), R.id.tvYugao, "field 'tvYugao'");
        target.ivLiveing = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLiveing, "field 'ivLiveing'"), R.id.ivLiveing, "field 'ivLiveing'");
        target.llLiving = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLiving, "field 'llLiving'"), R.id.llLiving, "field 'llLiving'");
        target.llNav1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNav1, "field 'llNav1'"), R.id.llNav1, "field 'llNav1'");
        target.tvNavTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNavTitle, "field 'tvNavTitle'"), R.id.tvNavTitle, "field 'tvNavTitle'");
        target.llNav2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNav2, "field 'llNav2'"), R.id.llNav2, "field 'llNav2'");
        // The toolbar and its two enclosing bar layouts are stored only; no offset or scroll
        // listener is registered here.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'"), R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        // znzCoordinator is the library's CoordinatorLayoutWithLoading, so a plain
        // CoordinatorLayout declared in the layout would fail this cast.
        target.znzCoordinator = (CoordinatorLayoutWithLoading) finder.castView((View) finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'"), R.id.znzCoordinator, "field 'znzCoordinator'");
        // tvTimeComment is the last field bound and the one TLiveDetailFrag$20 rewrites on every
        // countdown tick.
        target.tvTimeComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimeComment, "field 'tvTimeComment'"), R.id.tvTimeComment, "field 'tvTimeComment'");
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so the fragment stops
     * referring to these views. It does not detach the six click listeners, and those still hold
     * target.
     */
    public void unbind(T target) {
        target.ivNavLeft = null;
        target.llBack = null;
        target.tvDetail = null;
        target.tvShare = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
        target.tvPeople = null;
        target.llPeople = null;
        target.ivFav = null;
        target.flJoinUser = null;
        target.ivImage = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.ivMenu = null;
        target.headerHeap = null;
        target.llLiveState = null;
        target.llCommentRemind = null;
        target.seekScore = null;
        target.tvCommentScore = null;
        target.llComment = null;
        target.llCommentContainer = null;
        target.tvYugao = null;
        target.ivLiveing = null;
        target.llLiving = null;
        target.llNav1 = null;
        target.tvNavTitle = null;
        target.llNav2 = null;
        target.toolbar = null;
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.znzCoordinator = null;
        target.tvTimeComment = null;
    }
}
