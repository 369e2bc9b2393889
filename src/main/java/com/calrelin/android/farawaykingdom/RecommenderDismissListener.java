package com.calrelin.android.farawaykingdom;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calrelin.android.engine.DirectorJNI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the recommender text on dismiss unless the engine closed the dialog or Ok or Cancel already reported it.
 */
class RecommenderDismissListener implements DialogInterface.OnDismissListener {
	final GeneralFKMsgHandler owner;
	private final EditText input;

	RecommenderDismissListener(GeneralFKMsgHandler handler, EditText input) {
		super();
		owner = handler;
		this.input = input;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// An engine close is silent. Ok or Cancel has already cleared owner.dialog, so that is
		// silent too. Any other dismiss of the tracked dialog, such as Enter, reports the text.
		JSONObject jsonMessage = new JSONObject();
		try {
			// The flag is consumed here so only the engine-started close is silent.
			if(owner.closing) {
				owner.closing = false;
			}
			else if(owner.dialog == dialog) {
				// Ok and Cancel report the text and clear owner.dialog first, so only a plain dismiss (Enter) reports here.
				jsonMessage.put("recommender", this.input.getText().toString());

				DirectorJNI.enqueuePlatformEvent(owner.platformContext, owner.activity.getApplicationContext(), "RECOMMENDER_TEXTINPUT_FINISHED", jsonMessage);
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
