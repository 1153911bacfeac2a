/*
 * Binds VIPActivity's submit and pay buttons, its name and description labels and its level list
 * from the layout into the activity's fields. Clicks on both buttons go to the activity's onClick,
 * and unbind clears the same five fields.
 */
package com.dorvoza.ui.unuse.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class VIPActivity$$ViewBinder<T extends VIPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description when the layout lacks that id. A
    // renamed id therefore shows up during bind, not later as a null field.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    // Debounced, so a rapid double tap on pay reaches onClick once instead of opening the payment
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
    target.rvRefresh = finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
  }

  @Override
  public void unbind(T target) {
    target.tvSubmit = null;
    target.tvName = null;
    target.tvPay = null;
    target.rvRefresh = null;
    target.tvDes = null;
  }
}
