/*
 * Binds the link-publishing activity's toolbar, reminder view, network-status row and the title
 * and link input fields to their ids in the inflated layout. It nulls the same five fields on
 * unbind.
 */
package com.dorvoza.ui.home.read;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.EditTextWithDel;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

public class PublishLinkAct$$ViewBinder<T extends PublishLinkAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id stops binding with an error naming the field, and castView
   * converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.etLink, "field 'etLink'");
    target.etLink = finder.castView(view, R.id.etLink, "field 'etLink'");
  }

  /**
   * Clears every reference set in bind, so the activity keeps no views after teardown.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etTitle = null;
    target.etLink = null;
  }
}
