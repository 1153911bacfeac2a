/*
 * Connects three fields of a SelectIndustryAdapter to required views in the given source:
 * tvContent as a TextView, cbCheck as a CheckBox and llContainer as a LinearLayout. Each view is
 * looked up by its own id, and the lookup fails if any of them is absent. unbind sets all three
 * back to null, so the fields can be used only between bind and unbind.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class SelectIndustryAdapter$$ViewBinder<T extends SelectIndustryAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		// The explicit type argument on castView fixes the cast target to the field's declared
		// widget type.
		target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.cbCheck, "field 'cbCheck'");
		target.cbCheck = finder.<CheckBox>castView(view, R.id.cbCheck, "field 'cbCheck'");
		view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
		target.llContainer = finder.<LinearLayout>castView(view, R.id.llContainer, "field 'llContainer'");
	}

	@Override
	public void unbind(T target) {
		target.tvContent = null;
		target.cbCheck = null;
		target.llContainer = null;
	}
}
