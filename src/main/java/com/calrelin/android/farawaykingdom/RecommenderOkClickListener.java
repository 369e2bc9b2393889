/*
 * Sends the recommender field's text to the engine under "recommender" as
 * RECOMMENDER_TEXTINPUT_FINISHED when Ok is pressed.
 */
package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

class RecommenderOkClickListener implements DialogInterface.OnClickListener {
	final GeneralFKMsgHandler owner;
	private final EditText input;

	RecommenderOkClickListener(GeneralFKMsgHandler handler, EditText input) {
		super();
		owner = handler;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JSONObject jsonMessage = new JSONObject();
		try {
			jsonMessage.put("recommender", this.input.getText().toString());

			DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), "RECOMMENDER_TEXTINPUT_FINISHED", jsonMessage);

			// Ok is followed by the dialog's automatic dismiss; with owner.dialog already null,
			// RecommenderDismissListener sends nothing more.
			owner.dialog = null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
