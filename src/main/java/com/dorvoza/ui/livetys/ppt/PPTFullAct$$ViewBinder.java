/*
 * Binds the full-screen document screen's views to its fields. bind looks up each view by id in
 * the source, casts it into the matching field, and attaches debounced click listeners. Back goes
 * to the no-argument onViewClicked, and the two paging arrows go to onViewClicked with the clicked
 * view. unbind clears the same six fields so the target stops holding views.
 */
package com.dorvoza.ui.livetys.ppt;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PPTFullAct$$ViewBinder<T extends PPTFullAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, so every one of these views must exist in
    // the bound layout.
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.docView, "field 'docView'");
    target.docView = finder.castView(view, R.id.docView, "field 'docView'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    // The back row uses the no-argument overload, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ivUp, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = finder.castView(view, R.id.ivUp, "field 'ivUp'");
    // The clicked view is passed on so the single handler can tell the up arrow from the next
    // arrow by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = finder.castView(view, R.id.ivNext, "field 'ivNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPageCount, "field 'tvPageCount'");
    target.tvPageCount = finder.castView(view, R.id.tvPageCount, "field 'tvPageCount'");
  }

  /**
   * This must clear every field that bind sets, so an added field needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tvMsg = null;
    target.docView = null;
    target.llBack = null;
    target.ivUp = null;
    target.ivNext = null;
    target.tvPageCount = null;
  }
}
