/*
 * Looks up the views with ids docView and tvMsg in the source, casts them and stores them in the
 * matching PPTSyncFrag fields, failing with the quoted field name if a view is absent; unbind
 * clears both fields.
 */
package com.dorvoza.ui.livetys.ppt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gensee.view.GSDocViewGx;
import com.dorvoza.R;

public class PPTSyncFrag$$ViewBinder<T extends com.dorvoza.ui.livetys.ppt.PPTSyncFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.docView, "field 'docView'");
        target.docView = finder.castView(view, R.id.docView, "field 'docView'");
        view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    }

    /**
     * Setting both fields to null leaves the fragment holding no views after ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.docView = null;
        target.tvMsg = null;
    }
}
