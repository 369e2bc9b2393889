/*
 * Handles key events on the recommender dialog. The Enter-triggered dismiss leaves owner.dialog
 * set, so RecommenderDismissListener reports the text. Other keys return false for default
 * handling.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Enter dismisses the dialog and consumes the key.
 */
class RecommenderEnterKeyListener implements DialogInterface.OnKeyListener {
	final GeneralFKMsgHandler owner;

	RecommenderEnterKeyListener(GeneralFKMsgHandler handler) {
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
