/*
 * Connects a PublishThemeAdapter's tvName field to the required TextView with id tvName in the
 * given source. unbind sets the field back to null, so tvName is valid only between bind and
 * unbind.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PublishThemeAdapter$$ViewBinder<T extends PublishThemeAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
	}
}
