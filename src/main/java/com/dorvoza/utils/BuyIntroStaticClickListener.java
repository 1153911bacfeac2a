/*
 * Captures nothing, so one shared instance serves every view; each click goes to the static
 * PopupWindowManager._lambda$showBuyIntro$5 with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class BuyIntroStaticClickListener implements View.OnClickListener {

	private static final BuyIntroStaticClickListener instance = new BuyIntroStaticClickListener();

	private BuyIntroStaticClickListener() {
	}

	/**
	 * Always returns the same object, never a new one.
	 */
	public static View.OnClickListener lambdaFactory$() {
		return instance;
	}

	@Override
	public void onClick(View view) {
		PopupWindowManager._lambda$showBuyIntro$5(view);
	}
}
