/*
 * Attaches two required container views from a row's layout to a FavVodAdapter's fields by
 * resource id, and clears those fields again on unbind.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FavVodAdapter$$ViewBinder<T extends FavVodAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so the layout
        // must hold both views.
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
    }

    @Override
    public void unbind(T target) {
        target.llContainer = null;
        target.llDelete = null;
    }
}
