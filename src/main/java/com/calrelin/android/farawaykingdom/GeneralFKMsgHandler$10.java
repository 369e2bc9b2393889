package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the coupon code on dismiss unless the engine closed the dialog.
 */
class GeneralFKMsgHandler$10 implements DialogInterface.OnDismissListener {
	final GeneralFKMsgHandler owner;
	private final EditText input;

	GeneralFKMsgHandler$10(GeneralFKMsgHandler handler, EditText input) {
		super();
		owner = handler;
		this.input = input;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		JSONObject jsonMessage = new JSONObject();
		try {
			// The flag is one-shot and cleared here, so the next dismiss reports again.
			if(owner.closing) {
				owner.closing = false;
			}
			else {
				jsonMessage.put("couponCode", this.input.getText().toString());
				DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), "COUPON_TEXTINPUT_FINISHED", jsonMessage);
			}

			owner.dialog = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
