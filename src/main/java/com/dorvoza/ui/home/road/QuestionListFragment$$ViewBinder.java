/*
 * Binds QuestionListFragment's question input and its container row by id into the fragment's
 * fields, and fails if either view is missing from source. unbind sets both fields back to null.
 */
package com.dorvoza.ui.home.road;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvoza.R;

// Generated code from Butter Knife. Do not modify!
public class QuestionListFragment$$ViewBinder<T extends QuestionListFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
  }

  public void unbind(T target) {
    target.etComment = null;
    target.llComment = null;
  }
}
