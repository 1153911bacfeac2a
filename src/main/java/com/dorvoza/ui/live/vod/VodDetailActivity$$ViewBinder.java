/*
 * Connects the views of VodDetailActivity's layout to the activity's fields by resource id, and
 * routes clicks on three of those views to the activity. bind looks up each view in source, casts
 * it to the field's declared type and stores it on the target. Only ivPlay, ivDown and tvOpen also
 * get a click listener, and all three call the same onViewClicked. unbind sets every field that
 * bind filled back to null. It is meant to run after bind, once the views are no longer needed.
 */
package com.dorvoza.ui.live.vod;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.view.GSVideoView;
import com.dorvoza.R;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class VodDetailActivity$$ViewBinder<T extends VodDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in a fixed order against source, the object the finder searches, which is
     * usually the activity itself. One missing or wrongly typed view makes the finder throw, so
     * bind stops partway and leaves the later fields null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // checks the view's class. The quoted text only names the field in the error message.
        View view = (View) finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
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
        view = (View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = (TabLayout) finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = (ViewPager) finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
        view = (View) finder.findRequiredView(source, R.id.ivUp, "field 'ivUp'");
        target.ivUp = (ImageView) finder.castView(view, R.id.ivUp, "field 'ivUp'");
        // The description names both the field and onViewClicked, so a missing ivPlay is reported
        // as breaking the click binding as well.
        view = (View) finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = (ImageView) finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
        // The debouncing listener drops a click that comes in before the previous click has been
        // handled, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onViewClicked gets the clicked view, so it has to tell ivPlay, ivDown and tvOpen
                // apart by their ids.
                target.onViewClicked(view);
            }
        });
        // ivDown shares ivPlay's handler. Each view gets its own listener object, but all of them
        // reach the same method.
        view = (View) finder.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = (ImageView) finder.castView(view, R.id.ivDown, "field 'ivDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvTimeNow, "field 'tvTimeNow'");
        target.tvTimeNow = (TextView) finder.castView(view, R.id.tvTimeNow, "field 'tvTimeNow'");
        view = (View) finder.findRequiredView(source, R.id.tvTimeTotal, "field 'tvTimeTotal'");
        target.tvTimeTotal = (TextView) finder.castView(view, R.id.tvTimeTotal, "field 'tvTimeTotal'");
        // The layout id is gsvideoview while the field is mGSVideoView. Any error message uses the
        // field name, not the id.
        view = (View) finder.findRequiredView(source, R.id.gsvideoview, "field 'mGSVideoView'");
        target.mGSVideoView = (GSVideoView) finder.castView(view, R.id.gsvideoview, "field 'mGSVideoView'");
        view = (View) finder.findRequiredView(source, R.id.mSeekBarPlayViedo, "field 'mSeekBarPlayViedo'");
        target.mSeekBarPlayViedo = (SeekBar) finder.castView(view, R.id.mSeekBarPlayViedo, "field 'mSeekBarPlayViedo'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        // tvOpen is the third and last view in bind that gets a click listener. Every other field
        // is bound without one.
        view = (View) finder.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = (TextView) finder.castView(view, R.id.tvOpen, "field 'tvOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
        target.znzCoordinator = (CoordinatorLayoutWithLoading) finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
        // ivImage is cast to the library's HttpImageView, so the view in the layout must be that
        // class or a subclass.
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.llUp, "field 'llUp'");
        target.llUp = (LinearLayout) finder.castView(view, R.id.llUp, "field 'llUp'");
    }

    /**
     * Clears the 25 fields in the same order bind set them, so the target no longer holds the
     * views. The click listeners stay on the views themselves.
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
        target.llUp = null;
    }
}
