/*
 * Binds the view with id ivGoTop from source into the target fragment's ivGoTop field, requiring
 * it to exist, and clears that field again on unbind.
 */
package com.dorvoza.ui.livetys;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class LiveListFrag$$ViewBinder<T extends LiveListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGoTop, "field 'ivGoTop'");
    target.ivGoTop = finder.castView(view, R.id.ivGoTop, "field 'ivGoTop'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference so the fragment no longer holds the old view.
    target.ivGoTop = null;
  }
}
