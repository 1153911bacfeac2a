/*
 * Keeps only a popup callback, no manager, and on click calls the static
 * PopupWindowManager._lambda$showUserDetail$50 with that callback and the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class UserDetailStaticClickListener implements View.OnClickListener {

	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private UserDetailStaticClickListener(PopupWindowManager.OnPopupWindowClickListener listener) {
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager.OnPopupWindowClickListener listener) {
		return new UserDetailStaticClickListener(listener);
	}

	/**
	 * Unlike BuyIntroStaticClickListener, this creates a new instance per call because each one
	 * carries its own callback.
	 */
	public static View.OnClickListener lambdaFactory$(PopupWindowManager.OnPopupWindowClickListener listener) {
		return new UserDetailStaticClickListener(listener);
	}

	@Override
	public void onClick(View view) {
        PopupWindowManager._lambda$showUserDetail$50(listener, view);
	}
}
