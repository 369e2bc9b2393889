/*
 * Callback for the feed post that shows a long toast when the request completes, without
 * inspecting the response for errors.
 */
package com.velnotro.api;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;

class PublishFeedCallback implements Request.Callback {

    private final Activity activity;

	PublishFeedCallback(Activity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onCompleted(Response response) {
		 // Show a toast
		 Toast.makeText(activity.getApplicationContext(),
	                "Request deleted",
	                Toast.LENGTH_LONG).show();
	}
}
