package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the text on dismiss unless the engine closed the dialog or Ok or Cancel already reported it.
 */
class TextInputDismissListener implements DialogInterface.OnDismissListener {
	final GeneralFKMsgHandler owner;
	private final String key;
	private final EditText input;
	private final String eventName;

	TextInputDismissListener(GeneralFKMsgHandler handler, String key,
			EditText input, String eventName) {
		super();
		owner = handler;
		this.key = key;
		this.input = input;
		this.eventName = eventName;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// An engine close is silent. Ok or Cancel has already cleared owner.dialog, so that is
		// silent too. Any other dismiss of the tracked dialog, such as Enter, reports the text
		// under key.
		JSONObject jsonMessage = new JSONObject();
		try {
			// One-shot flag set by FKMSG_CLOSE_DIALOG; reset so later dismisses report again.
			if(owner.closing) {
				owner.closing = false;
			}
			else if(owner.dialog == dialog) {
				// Ok and Cancel report the text and clear owner.dialog first, so only a plain dismiss (Enter) reports here.
				jsonMessage.put(this.key, this.input.getText().toString());

				DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), this.eventName, jsonMessage);
			}

			// A dialog opened before this dismiss arrived stays tracked.
			if(owner.dialog == dialog) {
				owner.dialog = null;
			}
		} catch (JSONException e) {
			// If the put throws, the clearing above is skipped and owner.dialog keeps pointing at
			// this dialog.
			e.printStackTrace();
		}
	}
}
