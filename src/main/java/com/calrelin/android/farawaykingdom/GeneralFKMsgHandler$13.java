package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key 66 is KEYCODE_ENTER; Enter dismisses the dialog and consumes the key.
 */
class GeneralFKMsgHandler$13 implements DialogInterface.OnKeyListener {
	final GeneralFKMsgHandler owner;

	GeneralFKMsgHandler$13(GeneralFKMsgHandler handler) {
		super();
		owner = handler;
	}

	@Override
	public boolean onKey(DialogInterface dlg, int keyCode, KeyEvent event) {
		boolean result = false;
		if(keyCode == 66) {
			// Dismissing goes through the dismiss listener, which reports the text.
			dlg.dismiss();
			result = true;
		}

		return result;
	}
}
