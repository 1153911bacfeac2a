/*
 * Binds a manager, a popup callback and a String to a click; onClick calls the manager's
 * _lambda$showTeamDetail$55 with the callback, the string and the clicked view, in that order.
 */
package com.dorvoza.utils;

import android.view.View;

final class TeamDetailStringClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final PopupWindowManager.OnPopupWindowClickListener listener;
	/**
	 * Strings are immutable, so the value passed on is exactly the one given at creation, even if
	 * the caller's variable changes later.
	 */
	private final String text;

	private TeamDetailStringClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, String text) {
		this.manager = manager;
		this.listener = listener;
		this.text = text;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, String text) {
		return new TeamDetailStringClickListener(manager, listener, text);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, String text) {
		return new TeamDetailStringClickListener(manager, listener, text);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showTeamDetail$55(listener, text, view);
	}
}
