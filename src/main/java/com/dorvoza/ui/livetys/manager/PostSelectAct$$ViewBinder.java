/*
 * Binds PostSelectAct's toolbar, reminder view, network-status layout and tag view to their layout
 * ids, failing with the quoted field name if any id is missing. unbind clears those four
 * references. No click handlers are attached here, since PostSelectAct sets its tag listener in
 * code.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PostSelectAct$$ViewBinder<T extends PostSelectAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.znzTagView = null;
  }
}
