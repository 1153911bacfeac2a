/*
 * Binds the question fragment's comment input, its container row and the anonymous checkbox to
 * their layout views, and clears them on unbind; every lookup is a required one, so the view tree
 * must contain all three ids.
 */
package com.dorvoza.ui.livetys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class QuestionListFragment$$ViewBinder<T extends com.dorvoza.ui.livetys.QuestionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.cbAnonymous, "field 'cbAnonymous'");
    target.cbAnonymous = finder.castView(view, R.id.cbAnonymous, "field 'cbAnonymous'");
  }

  /**
   * Nulls every bound field so the fragment keeps no reference to the torn-down view tree.
   */
  @Override public void unbind(T target) {
    target.etComment = null;
    target.llComment = null;
    target.cbAnonymous = null;
  }
}
