/*
 * Sends each click to its PopupWindowManager's _lambda$showReadCancel$56 with the clicked view; it
 * needs only the manager, which is fixed at construction.
 */
package com.dorvoza.utils;

import android.view.View;

final class ReadCancelClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private ReadCancelClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new ReadCancelClickListener(manager);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new ReadCancelClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showReadCancel$56(view);
	}
}
