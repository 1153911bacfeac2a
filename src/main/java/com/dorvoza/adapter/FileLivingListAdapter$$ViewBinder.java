/*
 * Looks up six required views in a FileLivingListAdapter row by resource id and stores each one,
 * cast to its field's type, in the target field of the same name; unbind sets all six back to
 * null.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FileLivingListAdapter$$ViewBinder<T extends FileLivingListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name when its id is missing, so the layout must
        // contain all six views, swipeMenuLayout included.
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'");
        target.ivDownload = finder.castView(view, R.id.ivDownload, "field 'ivDownload'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
        target.swipeMenuLayout = finder.castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind drops the adapter's references to the old row views.
        target.tvStatus = null;
        target.tvTitle = null;
        target.ivDownload = null;
        target.llContainer = null;
        target.swipeMenuLayout = null;
        target.tvType = null;
    }
}
