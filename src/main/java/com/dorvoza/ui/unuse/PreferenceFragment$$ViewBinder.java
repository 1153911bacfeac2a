/*
 * Connects the four view fields of PreferenceFragment to views found by id in the given source,
 * and sends debounced clicks on llAllSelect to onViewClicked. bind must run before the fragment
 * touches these fields, and unbind sets them back to null so the fragment holds no views after
 * teardown.
 */
package com.dorvoza.ui.unuse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PreferenceFragment$$ViewBinder<T extends com.dorvoza.ui.unuse.PreferenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
    target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
    view = finder.findRequiredView(source, R.id.llAllSelect, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = finder.castView(view, R.id.llAllSelect, "field 'llAllSelect'");
    // The debouncing listener drops rapid repeat clicks and passes the clicked view through, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivAllSelect, "field 'ivAllSelect'");
    target.ivAllSelect = finder.castView(view, R.id.ivAllSelect, "field 'ivAllSelect'");
    view = finder.findRequiredView(source, R.id.llRemind, "field 'llRemind'");
    target.llRemind = finder.castView(view, R.id.llRemind, "field 'llRemind'");
  }

  @Override
  public void unbind(T target) {
    target.znzTagView = null;
    target.llAllSelect = null;
    target.ivAllSelect = null;
    target.llRemind = null;
  }
}
