/*
 * Once the recommender dialog is showing, focuses its text field and asks the input method to show
 * the soft keyboard for it.
 */
package com.calrelin.android.farawaykingdom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class RecommenderShowListener implements DialogInterface.OnShowListener {
	final GeneralFKMsgHandler owner;
	private final EditText input;

	RecommenderShowListener(GeneralFKMsgHandler handler, EditText input) {
		super();
		owner = handler;
		this.input = input;
	}

	@Override
	public void onShow(DialogInterface dialog) {
        // Focus must come first because showSoftInput acts on the focused view, which is attached
        // to a window by the time onShow runs.
        this.input.requestFocus();
        InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.input, 0);
	}
}
