/*
 * Connects a MineSelectIndustryAdapter's tvIndustry field to the required TextView with id
 * tvIndustry in the given source. unbind sets the field back to null, so the field is valid only
 * between the two calls.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class MineSelectIndustryAdapter$$ViewBinder<T extends MineSelectIndustryAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry'");
		target.tvIndustry = finder.castView(view, R.id.tvIndustry, "field 'tvIndustry'");
	}

	@Override
	public void unbind(T target) {
		target.tvIndustry = null;
	}
}
