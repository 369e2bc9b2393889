/*
 * Sends the shared dialog's text to the engine when Ok is pressed, using the key and event chosen
 * by GeneralFKMsgHandler for that request.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

class TextInputOkClickListener implements DialogInterface.OnClickListener {
	final GeneralFKMsgHandler owner;
	private final String key;
	private final EditText input;
	private final String eventName;

	TextInputOkClickListener(GeneralFKMsgHandler handler, String key,
			EditText input, String eventName) {
		super();
		owner = handler;
		this.key = key;
		this.input = input;
		this.eventName = eventName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JSONObject jsonMessage = new JSONObject();
		try {
			// Example: the friend search dialog sends {"nickname": text} as
			// FRIEND_SEARCH_TEXTINPUT_FINISHED, the same key the nickname dialog uses.
			jsonMessage.put(this.key, this.input.getText().toString());

			DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), this.eventName, jsonMessage);

			// After this the dialog dismisses itself; because owner.dialog is already null,
			// TextInputDismissListener does not send a second event.
			owner.dialog = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
