/*
 * Adapts key events to the manager: onKey passes the view, key code and KeyEvent to
 * _lambda$showCommentGrade$62 and returns that method's result unchanged.
 */
package com.dorvoza.utils;

import android.view.KeyEvent;
import android.view.View;

final class CommentGradeKeyListener implements View.OnKeyListener {

	private final PopupWindowManager manager;

	private CommentGradeKeyListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnKeyListener createListener(PopupWindowManager manager) {
		return new CommentGradeKeyListener(manager);
	}

	public static View.OnKeyListener lambdaFactory$(PopupWindowManager manager) {
		return new CommentGradeKeyListener(manager);
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Android treats a true return as the event being consumed, so the manager's answer
		// decides whether the key reaches other handlers.
		return manager._lambda$showCommentGrade$62(view, keyCode, event);
	}
}
