/*
 * ButterKnife binder for AgreementDetailActivity. bind looks up the submit and agreement text
 * views and assigns them to the activity's fields. It also routes submit clicks to onViewClicked;
 * unbind nulls both fields.
 */
package com.dorvoza.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class AgreementDetailActivity$$ViewBinder<T extends AgreementDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; binding fails if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.<TextView>castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener drops a second tap that arrives in quick succession, limiting
    // repeated onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'");
    target.tvAgreement = finder.<TextView>castView(view, R.id.tvAgreement, "field 'tvAgreement'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the view.
    target.tvSubmit = null;
    target.tvAgreement = null;
  }
}
