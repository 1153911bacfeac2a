/*
 * Passes each click on its view to the held manager's _lambda$showUserDetail$49; unlike the other
 * user-detail listeners it captures no callback or bean.
 */
package com.dorvoza.utils;

import android.view.View;

final class UserDetailClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private UserDetailClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new UserDetailClickListener(manager);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new UserDetailClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showUserDetail$49(view);
	}
}
