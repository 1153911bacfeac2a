/*
 * Holds a manager, a popup callback and a UserBean and sends each click, with those values and the
 * clicked view, to _lambda$showUserDetail$53 on the manager.
 */
package com.dorvoza.utils;

import android.view.View;

import com.dorvoza.bean.UserBean;

final class UserDetailBeanThirdClickListener implements View.OnClickListener {

	private final PopupWindowManager manager;
	private final PopupWindowManager.OnPopupWindowClickListener listener;
	private final UserBean bean;

	private UserDetailBeanThirdClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		this.manager = manager;
		this.listener = listener;
		this.bean = bean;
	}

	private static View.OnClickListener createListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		return new UserDetailBeanThirdClickListener(manager, listener, bean);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, UserBean bean) {
		return new UserDetailBeanThirdClickListener(manager, listener, bean);
	}

	@Override
	public void onClick(View view) {
		// Among the three UserBean listeners only the target differs (51, 52, 53), so choosing the
		// wrong class compiles and silently runs another handler.
		manager._lambda$showUserDetail$53(listener, bean, view);
	}
}
