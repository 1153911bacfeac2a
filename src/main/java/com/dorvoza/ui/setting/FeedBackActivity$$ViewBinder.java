/*
 * Binds the feedback activity's multi-line input: bind finds the required etEditValueMulti view
 * and stores it, cast to EditText, in the target, and unbind sets that field back to null.
 */
package com.dorvoza.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.etEditValueMulti, "field 'etEditValueMulti'");
        target.etEditValueMulti = (EditText) finder.castView(view, R.id.etEditValueMulti, "field 'etEditValueMulti'");
    }

    @Override
    public void unbind(T target) {
        target.etEditValueMulti = null;
    }
}
