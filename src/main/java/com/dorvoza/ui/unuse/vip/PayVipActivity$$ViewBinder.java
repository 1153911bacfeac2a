/*
 * Binds PayVipActivity's balance, VIP level, price and payment-option views from the layout into
 * the activity's fields. It also routes clicks on the three payment rows and the pay button to the
 * activity's single onClick method. bind has to run before the activity reads any of these fields,
 * and unbind sets the same fields back to null.
 */
package com.dorvoza.ui.unuse.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PayVipActivity$$ViewBinder<T extends PayVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, so each cast or listener has to follow its own
    // findRequiredView call before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.cbBalance, "field 'cbBalance'");
    target.cbBalance = finder.castView(view, R.id.cbBalance, "field 'cbBalance'");
    // The description names both a field and a method because this row gets a field and a click
    // listener. findRequiredView puts that text in the error it raises when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.llPayBalance, "field 'llPayBalance' and method 'onClick'");
    target.llPayBalance = finder.castView(view, R.id.llPayBalance, "field 'llPayBalance'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cbPayAli, "field 'cbPayAli'");
    target.cbPayAli = finder.castView(view, R.id.cbPayAli, "field 'cbPayAli'");
    view = finder.findRequiredView(source, R.id.llPayAli, "field 'llPayAli' and method 'onClick'");
    target.llPayAli = finder.castView(view, R.id.llPayAli, "field 'llPayAli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cbPayWX, "field 'cbPayWX'");
    target.cbPayWX = finder.castView(view, R.id.cbPayWX, "field 'cbPayWX'");
    view = finder.findRequiredView(source, R.id.llPayWX, "field 'llPayWX' and method 'onClick'");
    target.llPayWX = finder.castView(view, R.id.llPayWX, "field 'llPayWX'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvVIPLevel, "field 'tvVIPLevel'");
    target.tvVIPLevel = finder.castView(view, R.id.tvVIPLevel, "field 'tvVIPLevel'");
    view = finder.findRequiredView(source, R.id.tvVIPMoney, "field 'tvVIPMoney'");
    target.tvVIPMoney = finder.castView(view, R.id.tvVIPMoney, "field 'tvVIPMoney'");
    // The pay button gets only a click listener and no field, which is why unbind does not clear
    // it.
    view = finder.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.tvBalance = null;
    target.cbBalance = null;
    target.llPayBalance = null;
    target.cbPayAli = null;
    target.llPayAli = null;
    target.cbPayWX = null;
    target.llPayWX = null;
    target.tvVIPLevel = null;
    target.tvVIPMoney = null;
  }
}
