/*
 * Wires the views of FansListAddActivity's layout into its fields, and routes taps on the search
 * row to the activity's onClick. bind looks up each id, casts it to the field's type and assigns
 * it. unbind nulls the same six fields.
 */
package com.dorvoza.ui.mine.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.dorvoza.views.contact.common.IndexBar;

public class FansListAddActivity$$ViewBinder<T extends FansListAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing any of these ids fails during bind, and the
        // quoted description names the field in the error.
        view = finder.findRequiredView(source, R.id.rvAnalyst, "field 'rvAnalyst'");
        target.rvAnalyst = finder.castView(view, R.id.rvAnalyst, "field 'rvAnalyst'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
        view = finder.findRequiredView(source, R.id.rlAnalyst, "field 'rlAnalyst'");
        target.rlAnalyst = finder.castView(view, R.id.rlAnalyst, "field 'rlAnalyst'");
        view = finder.findRequiredView(source, R.id.etSerachUser, "field 'etSerachUser'");
        target.etSerachUser = finder.castView(view, R.id.etSerachUser, "field 'etSerachUser'");
        view = finder.findRequiredView(source, R.id.llSearchUser, "field 'llSearchUser' and method 'onClick'");
        target.llSearchUser = finder.castView(view, R.id.llSearchUser, "field 'llSearchUser'");
        // ButterKnife's debouncing listener drops rapid repeated taps before it forwards one to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llEditText, "field 'llEditText'");
        target.llEditText = finder.castView(view, R.id.llEditText, "field 'llEditText'");
    }

    @Override
    public void unbind(T target) {
        target.rvAnalyst = null;
        target.sidebar = null;
        target.rlAnalyst = null;
        target.etSerachUser = null;
        target.llSearchUser = null;
        target.llEditText = null;
    }
}
