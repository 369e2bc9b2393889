/*
 * Runs on the UI thread after SubmitThread finishes. It hides the progress dialog, shows the
 * server's message, and closes the form when retval is "K".
 */
package com.velnotro.customer;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ResultHandler extends Handler {

	final CustomerServiceView view;

	ResultHandler(CustomerServiceView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message message) {
		view.progressDialog.dismiss();
		Toast.makeText(view, view.result.message, Toast.LENGTH_LONG).show();
		if ("K".equals(view.result.retval))
			view.finish();
		super.handleMessage(message);
	}
}
