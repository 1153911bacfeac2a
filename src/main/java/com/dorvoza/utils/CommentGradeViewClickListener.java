/*
 * Captures a String array, two UiSeeKBar views, an anchor View, an Activity and a popup callback
 * alongside the manager, and on click passes them in that order, followed by the clicked view, to
 * the manager's _lambda$showCommentGrade$64.
 */
package com.dorvoza.utils;

import android.app.Activity;
import android.view.View;

import com.dorvoza.views.other.UiSeeKBar;

final class CommentGradeViewClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final String[][] grades;
	private final UiSeeKBar firstBar;
	private final UiSeeKBar secondBar;
	/**
	 * A view fixed at creation, distinct from the clicked view given to onClick; both reach the
	 * manager, so they must be kept apart.
	 */
	private final View anchorView;
	private final Activity activity;
	private final PopupWindowManager.OnPopupWindowClickListener listener;

	private CommentGradeViewClickListener(PopupWindowManager manager, String[][] grades, UiSeeKBar firstBar, UiSeeKBar secondBar, View anchorView, Activity activity, PopupWindowManager.OnPopupWindowClickListener listener) {
		this.manager = manager;
		this.grades = grades;
		this.firstBar = firstBar;
		this.secondBar = secondBar;
		this.anchorView = anchorView;
		this.activity = activity;
		this.listener = listener;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, String[][] grades, UiSeeKBar firstBar, UiSeeKBar secondBar, View anchorView, Activity activity, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new CommentGradeViewClickListener(manager, grades, firstBar, secondBar, anchorView, activity, listener);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, String[][] grades, UiSeeKBar firstBar, UiSeeKBar secondBar, View anchorView, Activity activity, PopupWindowManager.OnPopupWindowClickListener listener) {
		return new CommentGradeViewClickListener(manager, grades, firstBar, secondBar, anchorView, activity, listener);
	}

	@Override
	public void onClick(View view) {
		// Order matters: anchorView precedes activity and the callback precedes the clicked view;
		// anchorView and view are both View, so mixing them up would compile unnoticed.
		manager._lambda$showCommentGrade$64(grades, firstBar, secondBar, anchorView, activity, listener, view);
	}
}
