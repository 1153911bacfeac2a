/*
 * Binds the document list screen's toolbar, remind view, network status row and RecyclerView to
 * the matching fields. bind looks each one up by id and casts it into place, and unbind clears
 * them again.
 */
package com.dorvoza.ui.livetys.ppt;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PPTListAct$$ViewBinder<T extends PPTListAct> implements ButterKnife.ViewBinder<T> {
  /**
   * There are no click listeners here; this screen sets its toolbar and list listeners in its own
   * code.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.rvPPT, "field 'rvPPT'");
    target.rvPPT = finder.castView(view, R.id.rvPPT, "field 'rvPPT'");
  }

  /**
   * Clears every field that bind sets so the activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rvPPT = null;
  }
}
