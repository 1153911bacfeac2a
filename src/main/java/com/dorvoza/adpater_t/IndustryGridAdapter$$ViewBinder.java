/*
 * Copies the checkbox with id cbContent from a view source into the cbContent field of an
 * IndustryGridAdapter on bind, and clears that field again on unbind.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class IndustryGridAdapter$$ViewBinder<T extends IndustryGridAdapter> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description when the source lacks cbContent, so
    // the cast below only ever sees a found view.
    view = finder.findRequiredView(source, R.id.cbContent, "field 'cbContent'");
    target.cbContent = finder.castView(view, R.id.cbContent, "field 'cbContent'");
  }

  @Override public void unbind(final T target) {

    target.cbContent = null;

  }
}
