/*
 * Finds each of the fragment's twenty-four views in the given source and stores it in the matching
 * field of the target. Nine of these views also get a debounced click listener that forwards to
 * the target's single onViewClicked method. bind needs the layout holding these ids to exist
 * already, and unbind clears the same twenty-four fields afterwards. Every lookup is required, so
 * one absent id stops binding with an exception naming the field.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

/**
 * The type parameter lets this same binder bind a subclass of TLiveRoomFrag, since only fields
 * declared on TLiveRoomFrag are touched.
 */
public class TLiveRoomFrag$$ViewBinder<T extends TLiveRoomFrag> implements ViewBinder<T> {
  /**
   * source is whatever the Finder knows how to search, such as a root view, and the Finder decides
   * how an id is resolved against it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and it only needs to live long enough to attach a
    // click listener.
    View view;
    // findRequiredView throws when the id is absent, and the quoted description goes into that
    // error message; fields assigned before a throw stay assigned.
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    // castView converts to the field's declared type and reports a mismatch using the same
    // description.
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.headerHeap, "field 'headerHeap'");
    target.headerHeap = finder.castView(view, R.id.headerHeap, "field 'headerHeap'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings it would have broken.
    view = finder.findRequiredView(source, R.id.flJoinUser, "field 'flJoinUser' and method 'onViewClicked'");
    target.flJoinUser = finder.castView(view, R.id.flJoinUser, "field 'flJoinUser'");
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run. The flag it checks is shared by every such listener, so a quick tap on two of
    // these controls fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All nine listeners call the same method, so the passed view is what tells one control
        // from another there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople' and method 'onViewClicked'");
    target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onViewClicked'");
    target.llPeople = finder.castView(view, R.id.llPeople, "field 'llPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = finder.castView(view, R.id.ivMenu, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ivImage is bound for display only and gets no listener.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tvStart, "field 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTimeLimit, "field 'tvTimeLimit'");
    target.tvTimeLimit = finder.castView(view, R.id.tvTimeLimit, "field 'tvTimeLimit'");
    view = finder.findRequiredView(source, R.id.ivLiveing, "field 'ivLiveing'");
    target.ivLiveing = finder.castView(view, R.id.ivLiveing, "field 'ivLiveing'");
    view = finder.findRequiredView(source, R.id.llLiving, "field 'llLiving'");
    target.llLiving = finder.castView(view, R.id.llLiving, "field 'llLiving'");
    view = finder.findRequiredView(source, R.id.tvLiveTime, "field 'tvLiveTime'");
    target.tvLiveTime = finder.castView(view, R.id.tvLiveTime, "field 'tvLiveTime'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    // ivJingyin is clickable here and is also the image that the microphone open and close results
    // change on success.
    view = finder.findRequiredView(source, R.id.ivJingyin, "field 'ivJingyin' and method 'onViewClicked'");
    target.ivJingyin = finder.castView(view, R.id.ivJingyin, "field 'ivJingyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.tvNavTitle, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tvNavTitle, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.tvYugao, "field 'tvYugao'");
    target.tvYugao = finder.castView(view, R.id.tvYugao, "field 'tvYugao'");
    view = finder.findRequiredView(source, R.id.llLiveState, "field 'llLiveState'");
    // llLiveState is the last lookup, so once bind returns, all twenty-four fields are non-null.
    target.llLiveState = finder.castView(view, R.id.llLiveState, "field 'llLiveState'");
  }

  /**
   * Sets to null exactly the fields that bind assigned, and leaves the click listeners in place.
   * Any later use of these fields finds null, including ivJingyin inside a microphone result
   * posted to the UI thread.
   */
  @Override public void unbind(T target) {
    target.ivNavLeft = null;
    target.llBack = null;
    target.headerHeap = null;
    target.flJoinUser = null;
    target.tvPeople = null;
    target.llPeople = null;
    target.tvDetail = null;
    target.tvShare = null;
    target.ivMenu = null;
    target.ivFav = null;
    target.ivImage = null;
    target.tvStart = null;
    target.tvTimeLimit = null;
    target.ivLiveing = null;
    target.llLiving = null;
    target.tvLiveTime = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.ivJingyin = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.tvNavTitle = null;
    target.tvYugao = null;
    target.llLiveState = null;
  }
}
