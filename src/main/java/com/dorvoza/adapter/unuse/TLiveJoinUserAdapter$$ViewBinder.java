/*
 * Binds the single avatar view of TLiveJoinUserAdapter by id from source, and unbind clears that
 * field to null.
 */
package com.dorvoza.adapter.unuse;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class TLiveJoinUserAdapter$$ViewBinder<T extends TLiveJoinUserAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
  }

  @Override public void unbind(T target) {
    target.ivUserHeader = null;
  }
}
