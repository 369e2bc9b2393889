/*
 * Handles key events on the shared text dialog. The Enter-triggered dismiss keeps owner.dialog
 * set, so TextInputDismissListener reports the text with its key and event. Other keys return
 * false and get default handling.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Enter dismisses the shared dialog and consumes the key.
 */
class TextInputEnterKeyListener implements DialogInterface.OnKeyListener {
	final GeneralFKMsgHandler owner;

	TextInputEnterKeyListener(GeneralFKMsgHandler handler) {
		super();
		owner = handler;
	}

	@Override
	public boolean onKey(DialogInterface dlg, int keyCode, KeyEvent event) {
		boolean result = false;
		if(keyCode == KeyEvent.KEYCODE_ENTER) {
			dlg.dismiss();
			result = true;
		}

		return result;
	}
}
