/*
 * Attaches the activity's view fields to views looked up by resource id, and sends clicks from
 * four text views to the activity's single onClick method. bind fills twelve fields: four text
 * views (tvDomain, tvApprove, tvInstitution, tvPost), two edit texts, three tag views and three
 * linear layouts. unbind clears the same twelve fields. Clicks reach the activity only while the
 * views bound here stay on screen.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzTagView;

// Generated code from Butter Knife. Do not modify!
public class LiveApproveActivity$$ViewBinder<T extends com.dorvoza.ui.mine.live.LiveApproveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for each id. The local view variable is reused for every
   * lookup, and the bindings do not depend on each other, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method tied to this id. Butter Knife uses it in
    // the error it raises when a required view is absent.
    view = finder.findRequiredView(source, R.id.tvDomain, "field 'tvDomain' and method 'onClick'");
    target.tvDomain = (TextView) finder.castView(view, R.id.tvDomain, "field 'tvDomain'");
    // The listener passes the clicked view p0 on unchanged. The activity's onClick then tells the
    // four clickable views apart by calling getId on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvApprove, "field 'tvApprove' and method 'onClick'");
    target.tvApprove = (TextView) finder.castView(view, R.id.tvApprove, "field 'tvApprove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The edit texts, tag views and layouts are bound as plain fields with no listener. Only the
    // four header and button text views forward clicks.
    view = finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
    target.etNumber = (EditText) finder.castView(view, R.id.etNumber, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tvInstitution, "field 'tvInstitution' and method 'onClick'");
    target.tvInstitution = (TextView) finder.castView(view, R.id.tvInstitution, "field 'tvInstitution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPost, "field 'tvPost' and method 'onClick'");
    target.tvPost = (TextView) finder.castView(view, R.id.tvPost, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etIntro, "field 'etIntro'");
    target.etIntro = (EditText) finder.castView(view, R.id.etIntro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.znzTagView1, "field 'znzTagView1'");
    target.znzTagView1 = (ZnzTagView) finder.castView(view, R.id.znzTagView1, "field 'znzTagView1'");
    view = finder.findRequiredView(source, R.id.llInstitution, "field 'llInstitution'");
    target.llInstitution = (LinearLayout) finder.castView(view, R.id.llInstitution, "field 'llInstitution'");
    view = finder.findRequiredView(source, R.id.znzTagView2, "field 'znzTagView2'");
    target.znzTagView2 = (ZnzTagView) finder.castView(view, R.id.znzTagView2, "field 'znzTagView2'");
    view = finder.findRequiredView(source, R.id.llPost, "field 'llPost'");
    target.llPost = (LinearLayout) finder.castView(view, R.id.llPost, "field 'llPost'");
    view = finder.findRequiredView(source, R.id.znzTagView3, "field 'znzTagView3'");
    target.znzTagView3 = (ZnzTagView) finder.castView(view, R.id.znzTagView3, "field 'znzTagView3'");
    view = finder.findRequiredView(source, R.id.llDomain, "field 'llDomain'");
    target.llDomain = (LinearLayout) finder.castView(view, R.id.llDomain, "field 'llDomain'");
  }

  /**
   * Every field set in bind is set back to null here, so the activity holds no view references
   * after unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvDomain = null;
    target.tvApprove = null;
    target.etNumber = null;
    target.tvInstitution = null;
    target.tvPost = null;
    target.etIntro = null;
    target.znzTagView1 = null;
    target.llInstitution = null;
    target.znzTagView2 = null;
    target.llPost = null;
    target.znzTagView3 = null;
    target.llDomain = null;
  }
}
