/*
 * Wires the approve screen's layout to AnalystApproveActivity. bind looks up each view by id in
 * the source, casts it to the field's declared type and stores it on the target. It also gives the
 * four row layouts and the submit button debounced click listeners that all forward to
 * target.onViewClicked. unbind clears each field that bind set, so the fields can only be read
 * between the two calls.
 */
package com.dorvoza.ui.livetys.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzTagView;

public class AnalystApproveActivity$$ViewBinder<T extends com.dorvoza.ui.livetys.manager.AnalystApproveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for every lookup, and each lookup is immediately followed by its
   * cast. The description string names the field (and method, where one is bound) and is used in
   * ButterKnife's error when a required id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitleIndustry, "field 'tvTitleIndustry'");
    target.tvTitleIndustry = finder.castView(view, R.id.tvTitleIndustry, "field 'tvTitleIndustry'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ivIndustry, "field 'ivIndustry'");
    target.ivIndustry = finder.castView(view, R.id.ivIndustry, "field 'ivIndustry'");
    view = finder.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tvIndustry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tvTitlePost, "field 'tvTitlePost'");
    target.tvTitlePost = finder.castView(view, R.id.tvTitlePost, "field 'tvTitlePost'");
    view = finder.findRequiredView(source, R.id.tvPost, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tvPost, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.ivPost, "field 'ivPost'");
    target.ivPost = finder.castView(view, R.id.ivPost, "field 'ivPost'");
    // The description names both the field and onViewClicked because this one lookup serves both
    // the field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.llPost, "field 'llPost' and method 'onViewClicked'");
    target.llPost = finder.castView(view, R.id.llPost, "field 'llPost'");
    // A debouncing listener ignores a repeated tap that arrives before ButterKnife re-enables
    // clicks, so a double tap does not open two editor screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every debounced view calls the same handler, which tells the views apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.llIntro, "field 'llIntro' and method 'onViewClicked'");
    target.llIntro = finder.castView(view, R.id.llIntro, "field 'llIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNumber, "field 'llNumber' and method 'onViewClicked'");
    target.llNumber = finder.castView(view, R.id.llNumber, "field 'llNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llIndustry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = finder.castView(view, R.id.llIndustry, "field 'llIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag view and the inline post selector get no click listener here; tag clicks are wired
    // in the activity's initializeView.
    view = finder.findRequiredView(source, R.id.znzTagView1, "field 'znzTagView1'");
    target.znzTagView1 = finder.castView(view, R.id.znzTagView1, "field 'znzTagView1'");
    view = finder.findRequiredView(source, R.id.llPostSelect, "field 'llPostSelect'");
    target.llPostSelect = finder.castView(view, R.id.llPostSelect, "field 'llPostSelect'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvTitleIndustry = null;
    target.tvNumber = null;
    target.ivIndustry = null;
    target.tvIndustry = null;
    target.tvTitlePost = null;
    target.tvPost = null;
    target.ivPost = null;
    target.llPost = null;
    target.tvIntro = null;
    target.llIntro = null;
    target.llNumber = null;
    target.llIndustry = null;
    target.znzTagView1 = null;
    target.llPostSelect = null;
    target.tvSubmit = null;
  }
}
