/*
 * Connects the five view fields of UserSelectListAdapter, including the selection checkbox, to
 * views found by id in a source object. bind looks up each id as a required view and casts it to
 * the field's type. unbind sets the same five fields back to null.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class UserSelectListAdapter$$ViewBinder<T extends UserSelectListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The checkbox is bound first; each lookup fails with the quoted field name if the id is
        // missing or the cast fails.
        view = finder.findRequiredView(source, R.id.cbSelectFans, "field 'cbSelectFans'");
        target.cbSelectFans = finder.castView(view, R.id.cbSelectFans, "field 'cbSelectFans'");
        view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
        target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
        target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
        view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
        target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
    }

    @Override
    public void unbind(T target) {
        // Releases every view reference that bind assigned.
        target.cbSelectFans = null;
        target.ivUserHeader = null;
        target.tvName = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
    }
}
