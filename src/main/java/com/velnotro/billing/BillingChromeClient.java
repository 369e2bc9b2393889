/*
 * Suppresses JavaScript alert dialogs in the billing web view: each alert is cancelled and
 * reported as handled, so no dialog ever appears.
 */
package com.velnotro.billing;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BillingChromeClient extends WebChromeClient {

	final WayiBillingActivity activity;

	BillingChromeClient(WayiBillingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		result.cancel();
		return true;
	}
}
