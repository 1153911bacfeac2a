/*
 * Binds the four text views of a bill list row into a BillListAdapter's fields. Bind runs against
 * the inflated row before the adapter fills those fields, and unbind drops the references once the
 * row is discarded.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class BillListAdapter$$ViewBinder<T extends com.dorvoza.adapter.BillListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field description, if the row layout lacks this id.
    // castView throws if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.tvSource, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tvSource, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
  }

  @Override
  public void unbind(T target) {
    target.tvSource = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvType = null;
  }
}
