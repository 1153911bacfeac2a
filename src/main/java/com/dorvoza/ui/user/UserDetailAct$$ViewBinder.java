/*
 * Connects the user detail screen's view fields and click handling to its inflated layout. bind
 * looks up each layout id in source through the Finder, casts the view to the field's type and
 * stores it on the target. Five of those views (tvFocus, llFans, llFocus, llScore, tvFocusOne)
 * also get a click listener that forwards to the target's onViewClicked. unbind sets all seventeen
 * fields back to null, so bind must run before the activity touches its views and unbind only
 * after it stops using them.
 */
package com.dorvoza.ui.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Fields are assigned directly on target, which works because the activity's bound fields are
 * package-private and this class shares its package.
 */
public class UserDetailAct$$ViewBinder<T extends com.dorvoza.ui.user.UserDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to view right after
        // its lookup, before the next id overwrites it.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // source, so binding stops at the first missing view.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
        target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        // The description names both the field and onViewClicked because this one view serves
        // both; the same pattern repeats for llFans, llFocus, llScore and tvFocusOne.
        view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
        target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click
        // is still pending on the main thread, which shields onViewClicked from rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // The clicked view is passed through so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
        target.llFans = finder.castView(view, R.id.llFans, "field 'llFans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
        target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
        view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
        target.tvUserType = finder.castView(view, R.id.tvUserType, "field 'tvUserType'");
        view = finder.findRequiredView(source, R.id.tvScoreCount, "field 'tvScoreCount'");
        target.tvScoreCount = finder.castView(view, R.id.tvScoreCount, "field 'tvScoreCount'");
        view = finder.findRequiredView(source, R.id.llScore, "field 'llScore' and method 'onViewClicked'");
        target.llScore = finder.castView(view, R.id.llScore, "field 'llScore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
        target.tvFansCount = finder.castView(view, R.id.tvFansCount, "field 'tvFansCount'");
        view = finder.findRequiredView(source, R.id.tvFocusCount, "field 'tvFocusCount'");
        target.tvFocusCount = finder.castView(view, R.id.tvFocusCount, "field 'tvFocusCount'");
        view = finder.findRequiredView(source, R.id.tvFocusOne, "field 'tvFocusOne' and method 'onViewClicked'");
        target.tvFocusOne = finder.castView(view, R.id.tvFocusOne, "field 'tvFocusOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // llFocusOne is bound but gets no listener here; the activity only changes its visibility.
        view = finder.findRequiredView(source, R.id.llFocusOne, "field 'llFocusOne'");
        target.llFocusOne = finder.castView(view, R.id.llFocusOne, "field 'llFocusOne'");
    }

    /**
     * Nulls the fields in the same order they were bound, and leaves the listeners set on the
     * views in place.
     */
    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivUserHeader = null;
        target.tvUserName = null;
        target.tvFocus = null;
        target.llFans = null;
        target.llFocus = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
        target.tvUserType = null;
        target.tvScoreCount = null;
        target.llScore = null;
        target.tvFansCount = null;
        target.tvFocusCount = null;
        target.tvFocusOne = null;
        target.llFocusOne = null;
    }
}
