/*
 * Generated ButterKnife binder that looks up the contact list, the index bar and the container
 * view by id and assigns them to the activity's fields, then sets those fields back to null on
 * unbind.
 */
package com.dorvoza.ui.mine.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.views.contact.common.IndexBar;

public class FansInviteContanctsActivity$$ViewBinder<T extends com.dorvoza.ui.mine.live.FansInviteContanctsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so a
        // layout missing any of these three views stops binding at that view.
        view = finder.findRequiredView(source, R.id.rvAnalyst, "field 'rvAnalyst'");
        target.rvAnalyst = finder.castView(view, R.id.rvAnalyst, "field 'rvAnalyst'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
        view = finder.findRequiredView(source, R.id.rlAnalyst, "field 'rlAnalyst'");
        target.rlAnalyst = finder.castView(view, R.id.rlAnalyst, "field 'rlAnalyst'");
    }

    @Override
    public void unbind(T target) {
        target.rvAnalyst = null;
        target.sidebar = null;
        target.rlAnalyst = null;
    }
}
