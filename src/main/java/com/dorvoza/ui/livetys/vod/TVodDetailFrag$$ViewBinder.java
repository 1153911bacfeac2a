/*
 * Connects a TVodDetailFrag to the views of its inflated layout. bind finds each view by resource
 * id, casts it to the type of the matching field and stores it there. For nine of those views it
 * also installs a click listener that forwards to the fragment's single onViewClicked(View)
 * handler. unbind clears the same fields in the same order, so fragment code can rely on them only
 * between a bind and the next unbind; before bind or after unbind each is null. The binder writes
 * the fields directly from outside the class, so none of them can be private.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class TVodDetailFrag$$ViewBinder<T extends TVodDetailFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the fragment's root view, so bind can only
   * run once that layout exists. Every lookup is required, so a layout that lacks one of these
   * ids, or holds a view of an incompatible type, makes bind throw instead of leaving a field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it only carries the found view from findRequiredView to
    // castView and, for clickable views, on to setOnClickListener.
    View view;
    // The quoted description appears only in the error message when the id is missing, which is
    // why it names the field, and the handler where one is attached, rather than the id.
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.headerHeap, "field 'headerHeap'");
    target.headerHeap = finder.castView(view, R.id.headerHeap, "field 'headerHeap'");
    // The listener below is set on the found view itself, not on the cast field, so it does not
    // depend on the field's type.
    view = finder.findRequiredView(source, R.id.flJoinUser, "field 'flJoinUser' and method 'onViewClicked'");
    target.flJoinUser = finder.castView(view, R.id.flJoinUser, "field 'flJoinUser'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow an accepted click until
    // it re-enables itself after that click has been dispatched, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onViewClicked receives the clicked view, and nine views share this one handler, so it
        // has to tell them apart, for example by id; a view newly wired here needs its own case
        // there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
    // tvPeople has no listener of its own; llPeople, bound next, has one.
    view = finder.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onViewClicked'");
    target.llPeople = finder.castView(view, R.id.llPeople, "field 'llPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = finder.castView(view, R.id.ivMenu, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id gsvideoview differs from the field name mGSVideoView; the description string
    // uses the field name, so an error message points at the field.
    view = finder.findRequiredView(source, R.id.gsvideoview, "field 'mGSVideoView'");
    target.mGSVideoView = finder.castView(view, R.id.gsvideoview, "field 'mGSVideoView'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivUp, "field 'ivUp'");
    target.ivUp = finder.castView(view, R.id.ivUp, "field 'ivUp'");
    // Of the player controls bound here, only ivPlay gets a click listener. ivUp, ivDown and
    // mSeekBarPlayViedo are bound as plain fields, so any interaction they have is set up by the
    // fragment itself.
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSeekBarPlayViedo, "field 'mSeekBarPlayViedo'");
    target.mSeekBarPlayViedo = finder.castView(view, R.id.mSeekBarPlayViedo, "field 'mSeekBarPlayViedo'");
    view = finder.findRequiredView(source, R.id.tvTimeNow, "field 'tvTimeNow'");
    target.tvTimeNow = finder.castView(view, R.id.tvTimeNow, "field 'tvTimeNow'");
    view = finder.findRequiredView(source, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    target.tvTimeTotal = finder.castView(view, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.seekScore, "field 'seekScore'");
    target.seekScore = finder.castView(view, R.id.seekScore, "field 'seekScore'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    // tvTimeComment, llCommentRemind and llComment are the views TVodDetailFragCountDownTimer
    // updates, so that timer must not fire after unbind has nulled them.
    view = finder.findRequiredView(source, R.id.tvTimeComment, "field 'tvTimeComment'");
    target.tvTimeComment = finder.castView(view, R.id.tvTimeComment, "field 'tvTimeComment'");
    view = finder.findRequiredView(source, R.id.llCommentRemind, "field 'llCommentRemind'");
    target.llCommentRemind = finder.castView(view, R.id.llCommentRemind, "field 'llCommentRemind'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.llCommentContainer, "field 'llCommentContainer'");
    target.llCommentContainer = finder.castView(view, R.id.llCommentContainer, "field 'llCommentContainer'");
    view = finder.findRequiredView(source, R.id.tvCommentScore, "field 'tvCommentScore'");
    target.tvCommentScore = finder.castView(view, R.id.tvCommentScore, "field 'tvCommentScore'");
    view = finder.findRequiredView(source, R.id.tvNavTitle, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tvNavTitle, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = finder.castView(view, R.id.ivDownload, "field 'ivDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNav1, "field 'llNav1'");
    target.llNav1 = finder.castView(view, R.id.llNav1, "field 'llNav1'");
    view = finder.findRequiredView(source, R.id.llNav2, "field 'llNav2'");
    target.llNav2 = finder.castView(view, R.id.llNav2, "field 'llNav2'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // ivLiveOption, together with ivPlay, is the view TVodDetailFragTimerTask switches to a pause
    // icon when local playback starts.
    view = finder.findRequiredView(source, R.id.ivLiveOption, "field 'ivLiveOption' and method 'onViewClicked'");
    target.ivLiveOption = finder.castView(view, R.id.ivLiveOption, "field 'ivLiveOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.llLiveState, "field 'llLiveState'");
    target.llLiveState = finder.castView(view, R.id.llLiveState, "field 'llLiveState'");
    view = finder.findRequiredView(source, R.id.tvYugao, "field 'tvYugao'");
    target.tvYugao = finder.castView(view, R.id.tvYugao, "field 'tvYugao'");
    view = finder.findRequiredView(source, R.id.ivLiveing, "field 'ivLiveing'");
    target.ivLiveing = finder.castView(view, R.id.ivLiveing, "field 'ivLiveing'");
    view = finder.findRequiredView(source, R.id.llLiving, "field 'llLiving'");
    target.llLiving = finder.castView(view, R.id.llLiving, "field 'llLiving'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment stops holding the view hierarchy. After
   * this, any fragment code that still touches these fields, such as a pending timer callback,
   * gets a NullPointerException.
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
    target.mGSVideoView = null;
    target.ivImage = null;
    target.ivUp = null;
    target.ivPlay = null;
    target.mSeekBarPlayViedo = null;
    target.tvTimeNow = null;
    target.tvTimeTotal = null;
    target.llContainer = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.ivDown = null;
    target.seekScore = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.znzCoordinator = null;
    target.tvTimeComment = null;
    target.llCommentRemind = null;
    target.llComment = null;
    target.llCommentContainer = null;
    target.tvCommentScore = null;
    target.tvNavTitle = null;
    target.ivDownload = null;
    target.llNav1 = null;
    target.llNav2 = null;
    target.toolbar = null;
    target.ivLiveOption = null;
    target.llOption = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.llLiveState = null;
    target.tvYugao = null;
    target.ivLiveing = null;
    target.llLiving = null;
  }
}
