/*
 * Copies views from LiveScoreActivity's layout into the activity's fields and attaches its one
 * click handler. bind looks up fourteen ids in the given source, casts each view to its field's
 * type and assigns it. unbind sets the same fourteen fields back to null. The activity must not
 * touch these fields before bind runs or after unbind.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LiveScoreActivity$$ViewBinder<T extends LiveScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it only refers to the view most recently found.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so binding stops there rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    // castView converts to the declared field type and fails with the same quoted description if
    // the view is of another class.
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    view = finder.findRequiredView(source, R.id.ivNavRight2, "field 'ivNavRight2'");
    target.ivNavRight2 = finder.castView(view, R.id.ivNavRight2, "field 'ivNavRight2'");
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    // The description names both the field and the method because this view also receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.tvPeopleNumber, "field 'tvPeopleNumber' and method 'onClick'");
    target.tvPeopleNumber = finder.castView(view, R.id.tvPeopleNumber, "field 'tvPeopleNumber'");
    // DebouncingOnClickListener ignores further clicks until the first one has been dispatched, so
    // a fast double tap opens the user list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSubject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tvSubject, "field 'tvSubject'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, so the activity keeps no references to these views
    // after unbinding.
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.navTitle = null;
    target.ivNavRight = null;
    target.ivNavRight2 = null;
    target.llNavRight = null;
    target.toolbar = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.ivUserHeader = null;
    target.tvPeopleNumber = null;
    target.tvPeople = null;
    target.tvName = null;
    target.tvSubject = null;
  }
}
