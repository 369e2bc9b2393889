/*
 * When the shared text dialog is cancelled, sends the field text under the key it was built with,
 * as the event it was built with, and then clears owner.dialog. For example, the nickname dialog
 * sends {"nickname": text} as NICKNAME_TEXTINPUT_FINISHED.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

class TextInputCancelListener implements DialogInterface.OnCancelListener {
	final GeneralFKMsgHandler owner;
	private final String key;
	private final EditText input;
	private final String eventName;

	TextInputCancelListener(GeneralFKMsgHandler handler, String key,
			EditText input, String eventName) {
		super();
		owner = handler;
		this.key = key;
		this.input = input;
		this.eventName = eventName;
	}

	@Override
	public void onCancel(DialogInterface d) {
		JSONObject jsonMessage = new JSONObject();
		try {
			// An empty field is still sent, as an empty string under the key.
			jsonMessage.put(this.key, this.input.getText().toString());

			DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), this.eventName, jsonMessage);

			// The dismiss that follows a cancel finds owner.dialog null and so skips
			// TextInputDismissListener's report.
			owner.dialog = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
