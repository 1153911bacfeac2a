/*
 * Forwards each click to the manager's _lambda$showReportScore$67 with the clicked view; the
 * manager is its only state, and outside code can obtain instances only through lambdaFactory$.
 */
package com.dorvoza.utils;

import android.view.View;

final class ReportScoreClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private ReportScoreClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new ReportScoreClickListener(manager);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new ReportScoreClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showReportScore$67(view);
	}
}
