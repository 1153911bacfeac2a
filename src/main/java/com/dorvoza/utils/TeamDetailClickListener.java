/*
 * Delivers a click to _lambda$showTeamDetail$54 on the PopupWindowManager it was built with,
 * passing the clicked view and nothing else.
 */
package com.dorvoza.utils;

import android.view.View;

final class TeamDetailClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private TeamDetailClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new TeamDetailClickListener(manager);
	}

	/**
	 * Makes a fresh instance per call, so two calls with the same manager give distinct listeners.
	 */
	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new TeamDetailClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showTeamDetail$54(view);
	}
}
