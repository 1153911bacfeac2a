/*
 * Binds the ivGoTop image view of a ReadListFrag from the given source through ButterKnife, which
 * throws if the view is missing or is not an ImageView, and clears the field again on unbind.
 */
package com.dorvoza.ui.home.read;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class ReadListFrag$$ViewBinder<T extends ReadListFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivGoTop, "field 'ivGoTop'");
    target.ivGoTop = (ImageView) finder.castView(view, R.id.ivGoTop, "field 'ivGoTop'");
  }

  @Override public void unbind(T target) {
    target.ivGoTop = null;
  }
}
