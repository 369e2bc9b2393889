/*
 * When the recommender dialog is cancelled, sends its text under "recommender" as
 * RECOMMENDER_TEXTINPUT_FINISHED, then stops tracking the dialog in the handler.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

class RecommenderCancelListener implements DialogInterface.OnCancelListener {
	final GeneralFKMsgHandler owner;
	private final EditText input;

	RecommenderCancelListener(GeneralFKMsgHandler handler, EditText input) {
		super();
		owner = handler;
		this.input = input;
	}

	@Override
	public void onCancel(DialogInterface d) {
		JSONObject jsonMessage = new JSONObject();
		try {
			jsonMessage.put("recommender", this.input.getText().toString());

			DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), "RECOMMENDER_TEXTINPUT_FINISHED", jsonMessage);

			// A cancel is followed by a dismiss, so clearing owner.dialog here keeps
			// RecommenderDismissListener from sending the same event twice.
			owner.dialog = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
