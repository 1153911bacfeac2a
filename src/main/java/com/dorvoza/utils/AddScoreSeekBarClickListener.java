/*
 * Turns a click into a static call to PopupWindowManager._lambda$showAddScore$60, handing over the
 * popup callback and the SeekBar captured at creation along with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;
import android.widget.SeekBar;

final class AddScoreSeekBarClickListener implements View.OnClickListener {

	private final PopupWindowManager.OnPopupWindowClickListener listener;
	/**
	 * The same SeekBar object is passed on every click; no value is read or copied out of it here.
	 */
	private final SeekBar seekBar;

	private AddScoreSeekBarClickListener(PopupWindowManager.OnPopupWindowClickListener listener, SeekBar seekBar) {
		this.listener = listener;
		this.seekBar = seekBar;
	}

	private static View.OnClickListener createListener(PopupWindowManager.OnPopupWindowClickListener listener, SeekBar seekBar) {
		return new AddScoreSeekBarClickListener(listener, seekBar);
	}

	public static View.OnClickListener lambdaFactory$(PopupWindowManager.OnPopupWindowClickListener listener, SeekBar seekBar) {
		return new AddScoreSeekBarClickListener(listener, seekBar);
	}

	@Override
	public void onClick(View view) {
        // No manager instance is involved, so the handler is reached through the class rather than
        // an object.
        PopupWindowManager._lambda$showAddScore$60(listener, seekBar, view);
	}
}
