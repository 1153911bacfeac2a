/*
 * Binds a PopupWindowManager and a popup callback to a view click; onClick passes the callback
 * first, then the clicked view, to the manager's _lambda$showBuyIntro$4.
 */
package com.dorvoza.utils;

import android.view.View;

final class BuyIntroClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	/**
	 * Stored exactly as the caller supplied it and passed on unchecked, so a null here reaches the
	 * manager as null.
	 */
	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private BuyIntroClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new BuyIntroClickListener(manager, listener);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new BuyIntroClickListener(manager, listener);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showBuyIntro$4(listener, view);
	}
}
