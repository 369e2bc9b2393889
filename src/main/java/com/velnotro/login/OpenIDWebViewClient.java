/*
 * When a page finishes loading in the web view, this hides the progress dialog and passes the
 * page's URL to the activity's handleRedirectUrl.
 */
package com.velnotro.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OpenIDWebViewClient extends WebViewClient {

	final OpenIDLoginActivity activity;
	
	OpenIDWebViewClient(OpenIDLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {		
		super.onPageFinished(view, url);
		activity.progressDialog.hide();
		
		activity.handleRedirectUrl(url);
	}
}
