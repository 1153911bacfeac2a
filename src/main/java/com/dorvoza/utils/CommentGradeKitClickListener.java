/*
 * Carries values captured at creation (the manager, a two-dimensional String array, two UiSeeKBar
 * views and a popup callback) and on click hands them all, plus the clicked view, to the manager's
 * _lambda$showCommentGrade$63.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.views.other.UiSeeKBar;

final class CommentGradeKitClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	/**
	 * The array reference is shared, not copied, so changes the caller makes to its rows after
	 * creation are seen on the next click.
	 */
	private final String[][] grades;
	private final UiSeeKBar firstBar;
	private final UiSeeKBar secondBar;
	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private CommentGradeKitClickListener(PopupWindowManager manager, String[][] grades, UiSeeKBar firstBar, UiSeeKBar secondBar, PopupWindowManager.OnPopupWindowClickListener listener) {
		this.manager = manager;
		this.grades = grades;
		this.firstBar = firstBar;
		this.secondBar = secondBar;
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, String[][] grades, UiSeeKBar firstBar, UiSeeKBar secondBar, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new CommentGradeKitClickListener(manager, grades, firstBar, secondBar, listener);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, String[][] grades, UiSeeKBar firstBar, UiSeeKBar secondBar, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new CommentGradeKitClickListener(manager, grades, firstBar, secondBar, listener);
	}

	@Override
	public void onClick(View view) {
		// Arguments go in constructor order with the clicked view last; the two bars share a type,
		// so swapping them would still compile but hand the manager the wrong bar in each
		// position.
		manager._lambda$showCommentGrade$63(grades, firstBar, secondBar, listener, view);
	}
}
