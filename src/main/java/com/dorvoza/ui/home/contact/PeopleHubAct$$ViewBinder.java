/*
 * Connects PeopleHubAct's view fields to the views in its layout, and sends clicks on seven of
 * those views to one handler. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. The seven clickable views also get a debouncing listener that
 * calls target.onViewClicked with the clicked view, so that method tells them apart by id. unbind
 * sets the same nineteen fields to null, so its list has to match what bind fills.
 */
package com.dorvoza.ui.home.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * T is bound to PeopleHubAct, so every field and onViewClicked can be set or called on target
 * directly; those members must not be private for these assignments to compile.
 */
public class PeopleHubAct$$ViewBinder<T extends PeopleHubAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its cast,
    // while view still holds that view.
    View view;
    // findRequiredView throws if the id is not in the source, and the quoted text names the field
    // in that error, so a layout missing any of these ids fails here rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    // castView casts to the field's declared type; if the layout has a view of another class under
    // this id, it fails with the same description.
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    // The description names both the field and the method because this view also gets the click
    // listener below.
    view = finder.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = finder.castView(view, R.id.llFans, "field 'llFans'");
    // DebouncingOnClickListener ignores further clicks until a post on the main thread re-enables
    // it, so a quick double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passing the clicked view lets onViewClicked switch on its id; the same body repeats for
        // every clickable view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSection, "field 'tvSection'");
    target.tvSection = finder.castView(view, R.id.tvSection, "field 'tvSection'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh2, "field 'rvCommonRefresh2'");
    target.rvCommonRefresh2 = finder.castView(view, R.id.rvCommonRefresh2, "field 'rvCommonRefresh2'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tvUserType, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvScoreCount, "field 'tvScoreCount'");
    target.tvScoreCount = finder.castView(view, R.id.tvScoreCount, "field 'tvScoreCount'");
    view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tvFansCount, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.tvFocusCount, "field 'tvFocusCount'");
    target.tvFocusCount = finder.castView(view, R.id.tvFocusCount, "field 'tvFocusCount'");
    view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMorePeople, "field 'llMorePeople' and method 'onViewClicked'");
    target.llMorePeople = finder.castView(view, R.id.llMorePeople, "field 'llMorePeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMoreAnalyst, "field 'llMoreAnalyst' and method 'onViewClicked'");
    target.llMoreAnalyst = finder.castView(view, R.id.llMoreAnalyst, "field 'llMoreAnalyst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llScore, "field 'llScore' and method 'onViewClicked'");
    target.llScore = finder.castView(view, R.id.llScore, "field 'llScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The refresh icon is the last clickable view; in onViewClicked its click reloads the liked
    // users list and starts a spin.
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = finder.castView(view, R.id.ivRefresh, "field 'ivRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views and still hold
   * target through their captured reference.
   */
  @Override
  public void unbind(T target) {
    target.tvUserName = null;
    target.ivUserHeader = null;
    target.llFans = null;
    target.tvSection = null;
    target.rvCommonRefresh = null;
    target.rvCommonRefresh2 = null;
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvUserType = null;
    target.tvFocus = null;
    target.tvScoreCount = null;
    target.tvFansCount = null;
    target.tvFocusCount = null;
    target.llFocus = null;
    target.llMorePeople = null;
    target.llMoreAnalyst = null;
    target.llScore = null;
    target.ivRefresh = null;
  }
}
