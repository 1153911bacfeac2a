/*
 * Wires a BindPhoneActivity's layout to its fields. bind looks up six views by id on the source
 * through the Finder and casts each one into the matching target field. For the two text buttons
 * it also installs click listeners that both call target.onViewClicked. unbind clears the same six
 * fields, so the target holds no views afterwards.
 */
package com.dorvoza.ui.login;

import android.view.View;

import com.dorvoza.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = finder.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'");
    // The debouncing listener ignores repeated clicks that arrive while an earlier one is still
    // being handled, so one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = finder.castView(view, R.id.tvBind, "field 'tvBind'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The icons and edit fields get no listeners here; their text watchers are added by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.ivPhone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.ivPhone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.ivCode, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
  }

  @Override public void unbind(T target) {
    target.tvCheckCode = null;
    target.tvBind = null;
    target.ivPhone = null;
    target.ivCode = null;
    target.etPhone = null;
    target.etCode = null;
  }
}
