/*
 * Wires a MineFragment's views after its layout is inflated. Each required view is looked up by id
 * through the Finder, cast to the type of the target's field and stored on the target. The
 * clickable views also get a listener that forwards to the target's single onViewClicked handler.
 * bind must run before the fragment touches any of these fields. unbind sets them back to null, so
 * later code can tell the layout's views are gone.
 */
package com.dorvoza.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

/**
 * The type parameter lets the same field assignments bind MineFragment or any subclass of it.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout, so every id used here must exist in the fragment's layout; the string only feeds
        // that error message.
        view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onViewClicked'");
        target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        // Each clickable view gets its own DebouncingOnClickListener, which drops rapid repeat
        // taps. All of them call the same handler, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvDataStatus, "field 'tvDataStatus'");
        target.tvDataStatus = finder.castView(view, R.id.tvDataStatus, "field 'tvDataStatus'");
        view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
        target.tvUserType = finder.castView(view, R.id.tvUserType, "field 'tvUserType'");
        view = finder.findRequiredView(source, R.id.tvScoreCount, "field 'tvScoreCount'");
        target.tvScoreCount = finder.castView(view, R.id.tvScoreCount, "field 'tvScoreCount'");
        view = finder.findRequiredView(source, R.id.llValue, "field 'llValue' and method 'onViewClicked'");
        target.llValue = finder.castView(view, R.id.llValue, "field 'llValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
        target.tvFansCount = finder.castView(view, R.id.tvFansCount, "field 'tvFansCount'");
        view = finder.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
        target.llFans = finder.castView(view, R.id.llFans, "field 'llFans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFocusCount, "field 'tvFocusCount'");
        target.tvFocusCount = finder.castView(view, R.id.tvFocusCount, "field 'tvFocusCount'");
        view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
        target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llLive, "field 'llLive' and method 'onViewClicked'");
        target.llLive = finder.castView(view, R.id.llLive, "field 'llLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llAddFriend, "field 'llAddFriend' and method 'onViewClicked'");
        target.llAddFriend = finder.castView(view, R.id.llAddFriend, "field 'llAddFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        // llMineInfo is bound only for its click and has no field on the target, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.llMineInfo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivUserHeader = null;
        target.tvUserName = null;
        target.tvDataStatus = null;
        target.tvUserType = null;
        target.tvScoreCount = null;
        target.llValue = null;
        target.tvFansCount = null;
        target.llFans = null;
        target.tvFocusCount = null;
        target.llFocus = null;
        target.llLive = null;
        target.llAddFriend = null;
        target.commonRowGroup = null;
    }
}
