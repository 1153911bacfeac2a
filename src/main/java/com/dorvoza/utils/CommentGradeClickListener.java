/*
 * Relays a click to its PopupWindowManager's _lambda$showCommentGrade$61, passing only the clicked
 * view; the manager reference, set once in the constructor, is its sole state.
 */
package com.dorvoza.utils;

import android.view.View;

final class CommentGradeClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;

	private CommentGradeClickListener(PopupWindowManager manager) {
		this.manager = manager;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager) {
		return new CommentGradeClickListener(manager);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
		return new CommentGradeClickListener(manager);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showCommentGrade$61(view);
	}
}
