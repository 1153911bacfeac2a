/*
 * Binds FirstAuthAct's six view fields from a view source through the ButterKnife finder, sends
 * clicks on three of them to the activity's onClick, and clears the fields again on unbind. bind
 * must run before the activity touches any of these fields, and after unbind they are all null.
 */
package com.dorvoza.ui.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class FirstAuthAct$$ViewBinder<T extends com.dorvoza.ui.login.FirstAuthAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout without the id fails here with the quoted
    // description instead of leaving a null field, and castView then checks the view's type.
    view = (View) finder.findRequiredView(source, R.id.rvIndustry, "field 'rvIndustry'");
    target.rvIndustry = (RecyclerView) finder.castView(view, R.id.rvIndustry, "field 'rvIndustry'");
    view = (View) finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
    target.rvUser = (RecyclerView) finder.castView(view, R.id.rvUser, "field 'rvUser'");
    view = (View) finder.findRequiredView(source, R.id.llPreference, "field 'llPreference' and method 'onClick'");
    target.llPreference = (LinearLayout) finder.castView(view, R.id.llPreference, "field 'llPreference'");
    // The debouncing listener drops repeat clicks that arrive right after one has been handled. It
    // then passes the view to the shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvSection, "field 'tvSection'");
    target.tvSection = (TextView) finder.castView(view, R.id.tvSection, "field 'tvSection'");
    view = (View) finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = (ImageView) finder.castView(view, R.id.ivRefresh, "field 'ivRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops every bound view reference so the activity no longer holds them, while the click
   * listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rvIndustry = null;
    target.rvUser = null;
    target.llPreference = null;
    target.tvSection = null;
    target.ivRefresh = null;
    target.tvSubmit = null;
  }
}
