package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key 66 is KEYCODE_ENTER; Enter dismisses the shared dialog and consumes the key.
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
		if(keyCode == 66) {
			// The dismiss listener then sends the text.
			dlg.dismiss();
			result = true;
		}

		return result;
	}
}
