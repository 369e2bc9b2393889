/*
 * Hosts the billing page in a web view. onCreate reads the app id, access token and optional extra
 * argument from the intent, and finishes early if either required value is missing. Otherwise it
 * shows a progress dialog, clears all cookies, configures the web view and loads a URL built from
 * those values. BillingPageClient dismisses the dialog when the page loads and calls closeWebView
 * when the page navigates to closeUrl. The back key also closes the screen when there is no
 * history to return to.
 */
package com.velnotro.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.velnotro.DrawableRes;
import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.api.JNIInterface;

public class WayiBillingActivity extends Activity {

	private String appId;
	private String accessToken;
	private String otherArgument;
	private WebView webView;
	private ProgressDialog dialog;
	/**
	 * BillingPageClient checks each starting page URL against this address, and reaching it ends
	 * the activity.
	 */
	final String closeUrl = JNIInterface.getApiPath() + "/currency/mobile/close_webview";

	private void readIntentParams() {
		Bundle params = getIntent().getExtras();
		appId = params.getString("appID");
		accessToken = params.getString("accessToken");
		if (appId != null && accessToken != null) { // success
			otherArgument = params.getString("otherArgument");
			// otherArgument is appended verbatim to the page URL, so null becomes empty instead of
			// the text "null" that StringBuilder would append.
			if (otherArgument == null)
				otherArgument = "";
		} else { // fail
			Log.e("error", "appID or accessToken is null.");
			Toast.makeText(this, getString(StringRes.parameter_incorrect), Toast.LENGTH_LONG).show();
			// onCreate skips initWebView once this has finished.
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	private void initWebView() {
		dialog = new ProgressDialog(this);
		dialog.setMessage(getString(StringRes.please_wait));
		dialog.setIndeterminate(true);
		dialog.setIndeterminateDrawable(this.getResources().getDrawable(DrawableRes.progress_dialog_icon_drawable_animation));
		dialog.show();

		// Removes all cookies before loading, so each billing session starts without cookies left
		// by earlier pages.
		this.clearCookies();

		webView = (WebView) findViewById(IdRes.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setWebViewClient(new BillingPageClient(this, dialog));
		webView.setWebChromeClient(new BillingChromeClient(this));
		webView.loadUrl(this.buildPageUrl());
	}

	@SuppressWarnings("deprecation")
	private void clearCookies() {
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
	}

	private String buildPageUrl() {
		StringBuilder sb = new StringBuilder();
		// Example: with appId "a1", token "t9" and otherArgument "&x=1", the result is the API
		// path followed by /currency/mobile?access_token=t9&appid=a1&x=1. This means otherArgument
		// must carry its own leading separator.
		sb.append(JNIInterface.getApiPath())
		.append("/currency/mobile").append("?access_token=")
		.append(accessToken)
		.append("&appid=")
		.append(appId)
		.append(otherArgument);
		return sb.toString();
	}

	final void closeWebView() {
		webView.stopLoading();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutRes.webview);
		this.readIntentParams();
		if (!isFinishing())
			this.initWebView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Still showing when the screen closes before the page finished loading.
		if (dialog != null)
			dialog.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (webView.canGoBack() == false) {
				this.closeWebView();
			}
		}
		// Returns true for every key, so the system never handles back itself. When the page has
		// history, back does nothing here, and other keys are consumed too.
		return true;
	}
}
