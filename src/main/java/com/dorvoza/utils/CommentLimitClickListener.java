/*
 * Binds an EditTextWithLimit field, a String array and a popup callback to a click; onClick
 * forwards them with the clicked view to the manager's _lambda$showComment$66, handing over the
 * same field object given at creation.
 */
package com.dorvoza.utils;

import android.view.View;

import com.znz.compass.znzlibray.views.EditTextWithLimit;

final class CommentLimitClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final EditTextWithLimit limit;
	/**
	 * Shared with the caller rather than copied, so element changes made after creation reach the
	 * manager on the next click.
	 */
	private final String[] texts;
	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private CommentLimitClickListener(PopupWindowManager manager, EditTextWithLimit limit, String[] texts, PopupWindowManager.OnPopupWindowClickListener listener) {
		this.manager = manager;
		this.limit = limit;
		this.texts = texts;
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, EditTextWithLimit limit, String[] texts, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new CommentLimitClickListener(manager, limit, texts, listener);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, EditTextWithLimit limit, String[] texts, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new CommentLimitClickListener(manager, limit, texts, listener);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showComment$66(limit, texts, listener, view);
	}
}
