/*
 * Routes a view click to the PopupWindowManager it holds by calling _lambda$showComment$65 with
 * the clicked view; each lambdaFactory$ call creates a separate listener.
 */
package com.dorvoza.utils;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private CommentClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new CommentClickListener(manager);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new CommentClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showComment$65(view);
	}
}
