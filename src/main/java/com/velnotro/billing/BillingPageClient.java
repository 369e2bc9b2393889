/*
 * Watches page loads in the billing web view. It dismisses the shared progress dialog once a page
 * finishes, and closes the activity when navigation starts toward its close address.
 */
package com.velnotro.billing;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BillingPageClient extends WebViewClient {

	private final ProgressDialog dialog;

	final WayiBillingActivity activity;

	BillingPageClient(WayiBillingActivity activity, ProgressDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		dialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// This is a substring match, so a query string or fragment after the close path still
		// triggers the close.
		if (url.contains(activity.closeUrl)) {
			activity.closeWebView();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
