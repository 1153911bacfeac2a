/*
 * Holds the same values as UserDetailBeanClickListener (a manager, a popup callback and a
 * UserBean), but a click is routed to the manager's _lambda$showUserDetail$52 instead.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.bean.UserBean;

final class UserDetailBeanOtherClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final PopupWindowManager.OnPopupWindowClickListener listener;
	private final UserBean bean;

	private UserDetailBeanOtherClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		this.manager = manager;
		this.listener = listener;
		this.bean = bean;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		return new UserDetailBeanOtherClickListener(manager, listener, bean);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		return new UserDetailBeanOtherClickListener(manager, listener, bean);
	}

	@Override
	public void onClick(View view) {
		// The argument order is callback, bean, then clicked view; the bean is passed exactly as
		// stored, including when it is null.
		manager._lambda$showUserDetail$52(listener, bean, view);
	}
}
