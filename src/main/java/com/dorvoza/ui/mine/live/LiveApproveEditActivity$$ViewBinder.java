/*
 * Fills the activity's view fields from its layout and routes clicks on its four header views to
 * the activity's single onClick handler. bind looks up each id in the source, casts the view and
 * stores it in the matching field of the target. tvDomain, tvApprove, tvInstitution and tvPost
 * also get a click listener that forwards to target.onClick. unbind clears every field bind set,
 * so after unbinding the activity holds no view references.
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

public class LiveApproveEditActivity$$ViewBinder<T extends LiveApproveEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener applies to the view found just
    // above it, so a lookup and its listener must stay next to each other.
    View view;
    // findRequiredView fails with this description when the layout has no view with the id, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tvDomain, "field 'tvDomain' and method 'onClick'");
    target.tvDomain = finder.castView(view, R.id.tvDomain, "field 'tvDomain'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled. A quick double tap on tvDomain therefore does not open its panel and shut it
    // again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvApprove, "field 'tvApprove' and method 'onClick'");
    target.tvApprove = finder.castView(view, R.id.tvApprove, "field 'tvApprove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etNumber and etIntro are bound without a listener; their text is read only when the approve
    // button is pressed.
    view = finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.etNumber, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tvInstitution, "field 'tvInstitution' and method 'onClick'");
    target.tvInstitution = finder.castView(view, R.id.tvInstitution, "field 'tvInstitution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPost, "field 'tvPost' and method 'onClick'");
    target.tvPost = finder.castView(view, R.id.tvPost, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etIntro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.etIntro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.znzTagView1, "field 'znzTagView1'");
    target.znzTagView1 = finder.castView(view, R.id.znzTagView1, "field 'znzTagView1'");
    view = finder.findRequiredView(source, R.id.llInstitution, "field 'llInstitution'");
    target.llInstitution = finder.castView(view, R.id.llInstitution, "field 'llInstitution'");
    view = finder.findRequiredView(source, R.id.znzTagView2, "field 'znzTagView2'");
    target.znzTagView2 = finder.castView(view, R.id.znzTagView2, "field 'znzTagView2'");
    view = finder.findRequiredView(source, R.id.llPost, "field 'llPost'");
    target.llPost = finder.castView(view, R.id.llPost, "field 'llPost'");
    view = finder.findRequiredView(source, R.id.znzTagView3, "field 'znzTagView3'");
    target.znzTagView3 = finder.castView(view, R.id.znzTagView3, "field 'znzTagView3'");
    view = finder.findRequiredView(source, R.id.llDomain, "field 'llDomain'");
    target.llDomain = finder.castView(view, R.id.llDomain, "field 'llDomain'");
  }

  /**
   * Clears exactly the twelve fields that bind assigns. The click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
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
