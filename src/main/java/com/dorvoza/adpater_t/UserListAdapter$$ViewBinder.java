/*
 * Connects the six view fields of UserListAdapter to the views with matching ids in a source
 * object, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type, except line, which is kept as a plain View. unbind nulls every field that bind
 * set, so the adapter stops holding those views.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class UserListAdapter$$ViewBinder<T extends UserListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes two steps: find the view by id, then cast it to the declared type. The
        // description string names the field in any failure that either step reports.
        view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
        target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
        target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
        view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
        target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
        view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    @Override
    public void unbind(T target) {
        // Clears the same six fields in the same order that bind filled them.
        target.ivUserHeader = null;
        target.tvName = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvFocus = null;
        target.line = null;
    }
}
