/*
 * Connects AnalystHomeActivity's annotated view fields to views in its layout, and later releases
 * them. bind resolves each of the fifteen ids through the supplied finder against source, casts
 * each view to the field's declared type and stores it on target. unbind sets the same fifteen
 * fields back to null. The views must already exist in source when bind runs, and the activity
 * must not read these fields after unbind.
 */
package com.dorvoza.ui.unuse.Analyst;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
 * ================================================
 * <p>
 * Butterknife Binder绑定类（解除绑定类）
 */

public class AnalystHomeActivity$$ViewBinder<T extends AnalystHomeActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of statements reuses the one local view. findRequiredView fails, naming the quoted
     * field, if the id is absent from source. castView fails with the same description if the view
     * found is not of the expected class. A layout missing any of these ids therefore stops
     * binding at that id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivUserHeader, "field \'ivUserHeader\'");
        target.ivUserHeader = (HttpImageView) finder.castView(view, R.id.ivUserHeader, "field \'ivUserHeader\'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field \'tvUserName\'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field \'tvUserName\'");
        view = finder.findRequiredView(source, R.id.ivNavLeft, "field \'ivNavLeft\'");
        target.ivNavLeft = (ImageView) finder.castView(view, R.id.ivNavLeft, "field \'ivNavLeft\'");
        view = finder.findRequiredView(source, R.id.navTitle, "field \'navTitle\'");
        target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field \'navTitle\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = finder.findRequiredView(source, R.id.collapsBarLayout, "field \'collapsBarLayout\'");
        target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsBarLayout, "field \'collapsBarLayout\'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field \'appBarLayout\'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field \'appBarLayout\'");
        // rvRefresh is bound here only as a plain RecyclerView. The activity attaches its layout
        // manager, adapter and header view later, in initializeView.
        view = finder.findRequiredView(source, R.id.rvRefresh, "field \'rvRefresh\'");
        target.rvRefresh = (RecyclerView) finder.castView(view, R.id.rvRefresh, "field \'rvRefresh\'");
        view = finder.findRequiredView(source, R.id.llNavLeft, "field \'llNavLeft\'");
        target.llNavLeft = (LinearLayout) finder.castView(view, R.id.llNavLeft, "field \'llNavLeft\'");
        view = finder.findRequiredView(source, R.id.ivBlur, "field \'ivBlur\'");
        target.ivBlur = (ImageView) finder.castView(view, R.id.ivBlur, "field \'ivBlur\'");
        view = finder.findRequiredView(source, R.id.ivNavRight, "field \'ivNavRight\'");
        target.ivNavRight = (ImageView) finder.castView(view, R.id.ivNavRight, "field \'ivNavRight\'");
        view = finder.findRequiredView(source, R.id.llNavRight, "field \'llNavRight\'");
        target.llNavRight = (LinearLayout) finder.castView(view, R.id.llNavRight, "field \'llNavRight\'");
        view = finder.findRequiredView(source, R.id.tvScore, "field \'tvScore\'");
        target.tvScore = (TextView) finder.castView(view, R.id.tvScore, "field \'tvScore\'");
        view = finder.findRequiredView(source, R.id.tvTag1, "field \'tvTag1\'");
        target.tvTag1 = (TextView) finder.castView(view, R.id.tvTag1, "field \'tvTag1\'");
        view = finder.findRequiredView(source, R.id.tvTag2, "field \'tvTag2\'");
        target.tvTag2 = (TextView) finder.castView(view, R.id.tvTag2, "field \'tvTag2\'");
    }

    /**
     * Clears every field that bind set, so the target no longer holds its views. Any of these
     * fields read from the target afterwards is null.
     */
    @Override
    public void unbind(T target) {
        target.ivUserHeader = null;
        target.tvUserName = null;
        target.ivNavLeft = null;
        target.navTitle = null;
        target.toolbar = null;
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.rvRefresh = null;
        target.llNavLeft = null;
        target.ivBlur = null;
        target.ivNavRight = null;
        target.llNavRight = null;
        target.tvScore = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
    }
}
