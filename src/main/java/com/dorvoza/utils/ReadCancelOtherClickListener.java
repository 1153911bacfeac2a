/*
 * Captures a manager and a popup callback and routes each click to _lambda$showReadCancel$58 on
 * that manager, passing the callback before the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ReadCancelOtherClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private ReadCancelOtherClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new ReadCancelOtherClickListener(manager, listener);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new ReadCancelOtherClickListener(manager, listener);
	}

	@Override
	public void onClick(View view) {
		// This is the only line that sets it apart from ReadCancelListenerClickListener, which
		// calls _lambda$showReadCancel$57 with the same arguments.
		manager._lambda$showReadCancel$58(listener, view);
	}
}
