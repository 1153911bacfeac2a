/*
 * Binds the fragment's rvRefresh field to the view with that id, throwing if the layout lacks it,
 * and sets the field back to null on unbind.
 */
package com.dorvoza.ui.mine.download;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class DownLoadFileOutListFragment$$ViewBinder<T extends DownLoadFileOutListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
    target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
  }

  /**
   * Nulling the field here lets the fragment drop its view reference once unbinding runs.
   */
  @Override public void unbind(T target) {
    target.rvRefresh = null;
  }
}
