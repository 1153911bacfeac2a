/*
 * When run, applies DorvozaUtils.setIndicator to the commonTabLayout of the activity that the
 * enclosing VodDetailActivity5 holds.
 */
package com.dorvoza.ui.live.vod;

import com.dorvoza.utils.DorvozaUtils;

class VodDetailActivity5Runnable implements Runnable{
	final /* synthetic */ VodDetailActivity5 outer;
	VodDetailActivity5Runnable(VodDetailActivity5 outer) {
		this.outer = outer;
	}
	@Override
	public void run() {
		// Reads outer.activity when it runs, not when it is built.
		DorvozaUtils.setIndicator(outer.activity.commonTabLayout);
	}
}
