/*
 * Implements ButterKnife's ViewBinder for TLiveIntroAct. bind looks up each required view in
 * source by its id and casts it into the matching activity field. For the eight clickable views,
 * it also attaches a debouncing click listener that forwards the clicked view to the activity's
 * onViewClicked. unbind clears the same seventeen fields. ButterKnife finds this class by the
 * target's class name plus $$ViewBinder, so this binder must move with the activity if the
 * activity is renamed or moved.
 */
package com.dorvoza.ui.livetys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

/**
 * T is bounded by TLiveIntroAct, so the same binder fills the fields of that activity or of any
 * subclass passed in as target.
 */
public class TLiveIntroAct$$ViewBinder<T extends com.dorvoza.ui.livetys.TLiveIntroAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after the matching
    // lookup, so it always lands on the view that was just found.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error; castView fails when the found view is not assignable to the field's
    // type, so every one of these ids must exist in the layout with a compatible type.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvLiveIntro, "field 'tvLiveIntro'");
    target.tvLiveIntro = finder.castView(view, R.id.tvLiveIntro, "field 'tvLiveIntro'");
    // The description names both the field and onViewClicked, because this view is assigned to a
    // field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
    // double tap does not start two navigations or two follow requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view; onViewClicked switches on its id, so every bound listener can
          // share that single handler.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvUserIntro, "field 'tvUserIntro'");
    target.tvUserIntro = finder.castView(view, R.id.tvUserIntro, "field 'tvUserIntro'");
    view = finder.findRequiredView(source, R.id.tvTeamHost, "field 'tvTeamHost' and method 'onViewClicked'");
    target.tvTeamHost = finder.castView(view, R.id.tvTeamHost, "field 'tvTeamHost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivUserHeaderHost, "field 'ivUserHeaderHost' and method 'onViewClicked'");
    target.ivUserHeaderHost = finder.castView(view, R.id.ivUserHeaderHost, "field 'ivUserHeaderHost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvUserNameHost, "field 'tvUserNameHost' and method 'onViewClicked'");
    target.tvUserNameHost = finder.castView(view, R.id.tvUserNameHost, "field 'tvUserNameHost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvFocusHost, "field 'tvFocusHost' and method 'onViewClicked'");
    target.tvFocusHost = finder.castView(view, R.id.tvFocusHost, "field 'tvFocusHost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.llHost, "field 'llHost'");
    target.llHost = finder.castView(view, R.id.llHost, "field 'llHost'");
    view = finder.findRequiredView(source, R.id.llGroupHost, "field 'llGroupHost'");
    target.llGroupHost = finder.castView(view, R.id.llGroupHost, "field 'llGroupHost'");
    view = finder.findRequiredView(source, R.id.llGroupGuest, "field 'llGroupGuest'");
    target.llGroupGuest = finder.castView(view, R.id.llGroupGuest, "field 'llGroupGuest'");
  }

  @Override
  public void unbind(T target) {
    // unbind sets every bound field to null, so after unbind any code that still touches these
    // fields sees null rather than a detached view.
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvLiveIntro = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvTeam = null;
    target.tvFocus = null;
    target.tvUserIntro = null;
    target.tvTeamHost = null;
    target.ivUserHeaderHost = null;
    target.tvUserNameHost = null;
    target.tvFocusHost = null;
    target.tvType = null;
    target.llHost = null;
    target.llGroupHost = null;
    target.llGroupGuest = null;
  }
}
