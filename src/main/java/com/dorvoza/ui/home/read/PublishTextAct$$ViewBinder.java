/*
 * Binds PublishTextAct's content editor, toolbar, remind view and network-status layout to the
 * activity's view fields, and later clears them again. bind() must run before the activity reads
 * any of these fields; unbind() resets all four to null.
 */
package com.dorvoza.ui.home.read;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

public class PublishTextAct$$ViewBinder<T extends com.dorvoza.ui.home.read.PublishTextAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails with the given description if the id is
    // absent, and castView converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from holding references to views that are no longer
    // bound.
    target.etContent = null;
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
  }
}
