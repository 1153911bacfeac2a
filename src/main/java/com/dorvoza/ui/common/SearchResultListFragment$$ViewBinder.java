/*
 * Binds the three result views of SearchResultListFragment to their layout ids and later clears
 * them. bind finds each id as a required view and casts it into the matching field of the target.
 * unbind sets the same three fields back to null, so the fragment drops its view references.
 */
package com.dorvoza.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class SearchResultListFragment$$ViewBinder<T extends SearchResultListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.llResult, "field 'llResult'");
        target.llResult = finder.castView(view, R.id.llResult, "field 'llResult'");
        view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.tvResult = null;
        target.llResult = null;
        target.rvCommonRefresh = null;
    }
}
