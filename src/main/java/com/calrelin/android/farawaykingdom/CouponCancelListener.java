/*
 * When the coupon dialog is cancelled (Back or an outside touch), sends its current text to the
 * engine as COUPON_TEXTINPUT_FINISHED under "couponCode", then stops tracking the dialog in the
 * handler.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

class CouponCancelListener implements DialogInterface.OnCancelListener {
	final GeneralFKMsgHandler owner;
	private final EditText input;

	CouponCancelListener(GeneralFKMsgHandler handler, EditText input) {
		super();
		owner = handler;
		this.input = input;
	}

	@Override
	public void onCancel(DialogInterface d) {
		JSONObject jsonMessage = new JSONObject();
		try {
			jsonMessage.put("couponCode", this.input.getText().toString());

			DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), "COUPON_TEXTINPUT_FINISHED", jsonMessage);

			// A cancelled dialog is dismissed next, so clearing owner.dialog here keeps
			// CouponDismissListener from reporting the same text again.
			owner.dialog = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
