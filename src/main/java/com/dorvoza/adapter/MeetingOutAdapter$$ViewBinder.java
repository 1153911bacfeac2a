/*
 * Connects a MeetingOutAdapter's tvCall field to the required TextView with id tvCall, found
 * through the finder in the given source. unbind sets the field back to null, so tvCall can be
 * used only between bind and unbind.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class MeetingOutAdapter$$ViewBinder<T extends MeetingOutAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvCall, "field 'tvCall'");
		target.tvCall = finder.castView(view, R.id.tvCall, "field 'tvCall'");
	}

	@Override
	public void unbind(T target) {
		target.tvCall = null;
	}
}
