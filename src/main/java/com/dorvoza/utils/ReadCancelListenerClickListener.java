/*
 * Pairs a PopupWindowManager with a popup callback and, on click, calls the manager's
 * _lambda$showReadCancel$57 with the callback and then the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ReadCancelListenerClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private ReadCancelListenerClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new ReadCancelListenerClickListener(manager, listener);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new ReadCancelListenerClickListener(manager, listener);
	}

	@Override
	public void onClick(View view) {
		// ReadCancelOtherClickListener has the same fields and differs only in the method it
		// calls, so the two must not be swapped when attached to views.
		manager._lambda$showReadCancel$57(listener, view);
	}
}
