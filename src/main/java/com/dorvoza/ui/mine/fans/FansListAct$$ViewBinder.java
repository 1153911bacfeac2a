/*
 * Wires FansListAct's annotated view fields to the views of its inflated layout, then clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. The llAddFans lookup also attaches the click handler. unbind sets
 * all eight fields back to null, so it pairs with a prior bind and leaves the activity holding no
 * view references.
 */
package com.dorvoza.ui.mine.fans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

public class FansListAct$$ViewBinder<T extends FansListAct> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvDefault, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tvDefault, "field 'tvDefault'");
    // The description names both the field and onViewClicked because one missing llAddFans view
    // breaks both bindings. findRequiredView reports it with this text instead of returning null.
    view = finder.findRequiredView(source, R.id.llAddFans, "field 'llAddFans' and method 'onViewClicked'");
    target.llAddFans = finder.castView(view, R.id.llAddFans, "field 'llAddFans'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap opens the selection screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
    target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.indexBar, "field 'indexBar'");
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
  }

  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvDefault = null;
    target.llAddFans = null;
    target.rvRefresh = null;
    target.indexBar = null;
    target.tvGroup = null;
  }
}
