/*
 * Connects the four view fields of CircleAddActivity to views found by id in the source, and sends
 * debounced clicks on llCard to onClick. unbind sets all four fields back to null.
 */
package com.dorvoza.ui.unuse.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class CircleAddActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.circle.CircleAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etCircleName, "field 'etCircleName'");
    target.etCircleName = finder.castView(view, R.id.etCircleName, "field 'etCircleName'");
    view = finder.findRequiredView(source, R.id.etCircleInfo, "field 'etCircleInfo'");
    target.etCircleInfo = finder.castView(view, R.id.etCircleInfo, "field 'etCircleInfo'");
    // findRequiredView throws if llCard is missing; the message names both the field and its click
    // method.
    view = finder.findRequiredView(source, R.id.llCard, "field 'llCard' and method 'onClick'");
    target.llCard = finder.castView(view, R.id.llCard, "field 'llCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view p0 is not passed on, because onClick takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'");
  }

  @Override
  public void unbind(T target) {
    target.etCircleName = null;
    target.etCircleInfo = null;
    target.llCard = null;
    target.ivCard = null;
  }
}
