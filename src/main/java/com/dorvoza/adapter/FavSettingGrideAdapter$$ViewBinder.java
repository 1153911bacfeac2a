/*
 * Assigns the single checkbox of a preference grid cell to FavSettingGrideAdapter.cbContent,
 * failing if the layout lacks it, and unbind clears it.
 */
package com.dorvoza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FavSettingGrideAdapter$$ViewBinder<T extends FavSettingGrideAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cbContent, "field 'cbContent'");
        target.cbContent = finder.castView(view, R.id.cbContent, "field 'cbContent'");
    }

    @Override
    public void unbind(T target) {
        target.cbContent = null;
    }
}
