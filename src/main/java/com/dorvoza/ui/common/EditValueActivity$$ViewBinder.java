/*
 * Binds the two edit fields of EditValueActivity from its inflated layout and clears them again in
 * unbind, so bind must run before the activity touches either field.
 */
package com.dorvoza.ui.common;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.EditTextWithDel;

public class EditValueActivity$$ViewBinder<T extends EditValueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the given field description, if this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.etSingle, "field 'etSingle'");
    target.etSingle = finder.<EditTextWithDel>castView(view, R.id.etSingle, "field 'etSingle'");
    view = finder.findRequiredView(source, R.id.etMulti, "field 'etMulti'");
    target.etMulti = finder.<EditText>castView(view, R.id.etMulti, "field 'etMulti'");
  }

  @Override public void unbind(T target) {
    target.etSingle = null;
    target.etMulti = null;
  }
}
