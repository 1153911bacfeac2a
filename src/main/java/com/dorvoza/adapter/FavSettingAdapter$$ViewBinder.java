/*
 * Looks up the title text, the nested RecyclerView and the llAll layout of a preference-group row
 * by ID and assigns them to a FavSettingAdapter. bind fails if any of the three is missing, and
 * unbind clears the same three fields.
 */
package com.dorvoza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FavSettingAdapter$$ViewBinder<T extends FavSettingAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // castView turns the found view into the RecyclerView type of the rvRefresh field.
        view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
        target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
        view = finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
        target.llAll = finder.castView(view, R.id.llAll, "field 'llAll'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.rvRefresh = null;
        target.llAll = null;
    }
}
