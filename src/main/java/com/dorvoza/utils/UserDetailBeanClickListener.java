/*
 * Captures a manager, a popup callback and a UserBean, and on click forwards them with the clicked
 * view to the manager's _lambda$showUserDetail$51.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.bean.UserBean;

final class UserDetailBeanClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final PopupWindowManager.OnPopupWindowClickListener listener;
	/**
	 * Kept by reference, so the manager receives the bean object as it stands when the click
	 * happens, including any changes made to it since creation.
	 */
	private final UserBean bean;

	private UserDetailBeanClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		this.manager = manager;
		this.listener = listener;
		this.bean = bean;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		return new UserDetailBeanClickListener(manager, listener, bean);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		return new UserDetailBeanClickListener(manager, listener, bean);
	}

	@Override
	public void onClick(View view) {
		manager._lambda$showUserDetail$51(listener, bean, view);
	}
}
