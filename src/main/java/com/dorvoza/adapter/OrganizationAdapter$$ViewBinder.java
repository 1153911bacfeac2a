/*
 * Connects an OrganizationAdapter's tvContent field to the required TextView with id tvContent in
 * the given source. unbind sets it back to null, so the field can be used only between bind and
 * unbind.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class OrganizationAdapter$$ViewBinder<T extends OrganizationAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
	}

	@Override
	public void unbind(T target) {
		target.tvContent = null;
	}
}
