/*
 * Forwards a click on a view to the PopupWindowManager it was built with, calling that manager's
 * _lambda$showAddScore$59 with the clicked view and nothing else.
 */
package com.dorvoza.utils;

import android.view.View;

final class AddScoreClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private AddScoreClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new AddScoreClickListener(manager);
	}

	/**
	 * Returns a new instance on each call, so each view gets its own listener bound to the given
	 * manager.
	 */
	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new AddScoreClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showAddScore$59(view);
	}
}
