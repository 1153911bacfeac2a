/*
 * Binds the sixteen annotated views of SubjectDetailActivity from its layout, and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and writes it straight into the activity's package-visible fields. unbind sets the same fields
 * back to null. tvSynopsis and tvMore are not handled here, because the activity fills them from
 * its inflated header instead.
 */
package com.dorvoza.ui.unuse.subject;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * T is bounded by SubjectDetailActivity so the binder can assign its fields directly, which means
 * those fields must stay non-private and keep the types used here.
 */
public class SubjectDetailActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.subject.SubjectDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup and holds each result only until castView
        // narrows it into the field.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every view bound here must exist in the layout; this binder has no optional bindings.
        view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
        // castView takes its target type from the field being assigned, so a layout element of
        // another class fails here with a message naming the field.
        target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
        view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
        target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
        target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
        view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
        target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
        view = finder.findRequiredView(source, R.id.ivNavRight2, "field 'ivNavRight2'");
        target.ivNavRight2 = finder.castView(view, R.id.ivNavRight2, "field 'ivNavRight2'");
        view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
        target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvCount1, "field 'tvCount1'");
        target.tvCount1 = finder.castView(view, R.id.tvCount1, "field 'tvCount1'");
        view = finder.findRequiredView(source, R.id.tvCount2, "field 'tvCount2'");
        target.tvCount2 = finder.castView(view, R.id.tvCount2, "field 'tvCount2'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        // ivImage must be a HttpImageView in the layout, since the activity calls loadRectImage on
        // it.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {
        // Releases each reference bound above so the views are no longer reachable through the
        // activity; after this, any access to these fields sees null.
        target.ivNavLeft = null;
        target.navTitle = null;
        target.toolbar = null;
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.llNavLeft = null;
        target.ivNavRight = null;
        target.ivNavRight2 = null;
        target.llNavRight = null;
        target.tvTitle = null;
        target.tvCount1 = null;
        target.tvCount2 = null;
        target.llNetworkStatus = null;
        target.rvCommonRefresh = null;
        target.mSwipeRefreshLayout = null;
        target.ivImage = null;
    }
}
