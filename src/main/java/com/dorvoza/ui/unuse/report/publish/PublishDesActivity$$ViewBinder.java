/*
 * Connects PublishDesActivity's etTitle and tvHine fields to their layout views in bind, failing
 * if either id is missing, and clears both in unbind.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PublishDesActivity$$ViewBinder<T extends PublishDesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.tvHine, "field 'tvHine'");
        target.tvHine = finder.castView(view, R.id.tvHine, "field 'tvHine'");
    }

    @Override
    public void unbind(T target) {
        target.etTitle = null;
        target.tvHine = null;
    }
}
