/*
 * Wires the three views of a PPTListAdapter by resource id through ButterKnife's Finder. bind
 * looks up each view in the source, where a missing view fails with the quoted field description,
 * and casts it into the matching field. unbind sets those same three fields back to null.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PPTListAdapter$$ViewBinder<T extends PPTListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvName = null;
    target.llContainer = null;
  }
}
