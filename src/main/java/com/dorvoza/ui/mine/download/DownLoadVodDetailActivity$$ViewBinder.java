/*
 * Binds DownLoadVodDetailActivity's view fields to the views in its layout. bind() finds each
 * required view in the source by id, casts it to the field's type and stores it on the target.
 * Four of those views (ivUp, ivPlay, ivDown, tvOpen) also get a click listener that forwards to
 * target.onViewClicked, so one method on the activity handles all four buttons. unbind() clears
 * the same 24 fields again.
 */
package com.dorvoza.ui.mine.download;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

/**
 * T is bound to the activity type so that bind can write the activity's package-visible fields
 * directly, without reflection.
 */
public class DownLoadVodDetailActivity$$ViewBinder<T extends com.dorvoza.ui.mine.download.DownLoadVodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is set right after its own lookup,
    // so the listener always lands on the view that was just found.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the layout. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    view = finder.findRequiredView(source, R.id.ivNavRight2, "field 'ivNavRight2'");
    target.ivNavRight2 = finder.castView(view, R.id.ivNavRight2, "field 'ivNavRight2'");
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    // This description names both the field and the method, because a missing view would leave
    // both the ivUp field and its click handler unbound.
    view = finder.findRequiredView(source, R.id.ivUp, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = finder.castView(view, R.id.ivUp, "field 'ivUp'");
    // DebouncingOnClickListener suppresses rapid repeated clicks. Only accepted clicks reach
    // doClick, which passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTimeNow, "field 'tvTimeNow'");
    target.tvTimeNow = finder.castView(view, R.id.tvTimeNow, "field 'tvTimeNow'");
    view = finder.findRequiredView(source, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    target.tvTimeTotal = finder.castView(view, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    // The id and the field name differ here: R.id.gsvideoview fills the field mGSVideoView.
    view = finder.findRequiredView(source, R.id.gsvideoview, "field 'mGSVideoView'");
    target.mGSVideoView = finder.castView(view, R.id.gsvideoview, "field 'mGSVideoView'");
    view = finder.findRequiredView(source, R.id.mSeekBarPlayViedo, "field 'mSeekBarPlayViedo'");
    target.mSeekBarPlayViedo = finder.castView(view, R.id.mSeekBarPlayViedo, "field 'mSeekBarPlayViedo'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = finder.castView(view, R.id.tvOpen, "field 'tvOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding its views. The click
   * listeners set in bind are not removed here.
   */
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
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.ivUp = null;
    target.ivPlay = null;
    target.ivDown = null;
    target.tvTimeNow = null;
    target.tvTimeTotal = null;
    target.mGSVideoView = null;
    target.mSeekBarPlayViedo = null;
    target.tvName = null;
    target.tvOpen = null;
    target.llContainer = null;
    target.llNetworkStatus = null;
    target.znzCoordinator = null;
    target.ivImage = null;
  }
}
