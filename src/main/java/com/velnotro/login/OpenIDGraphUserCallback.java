/*
 * Receives the Facebook Graph user when a request completes. When a user comes back, its id goes
 * to the activity's prepareLogin under the provider name facebook.
 */
package com.velnotro.login;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

class OpenIDGraphUserCallback implements Request.GraphUserCallback {

	final OpenIDLoginActivity activity;
	
	OpenIDGraphUserCallback(OpenIDLoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {
		if (user != null && activity != null) {

			String userId = user.getId();
			
			activity.prepareLogin("facebook", userId);
		}
		// The progress dialog is hidden whether or not a user came back.
		activity.progressDialog.hide();
	}

}
