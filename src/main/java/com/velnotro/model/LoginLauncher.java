/*
 * Each method builds an intent for one SDK screen through the intent helper, which always adds the
 * appID and appSecret extras. It then adds that screen's own extras and starts it. Screens that
 * return data are started for a result, with either a fixed request code or one from the caller.
 * Billing, customer service and forgot-password are started without a result.
 */
package com.velnotro.model;

import android.app.Activity;
import android.content.Intent;

import com.velnotro.billing.WayiBillingActivity;
import com.velnotro.customer.CustomerServiceView;
import com.velnotro.login.BindingAccountActivity;
import com.velnotro.login.ContactCustomerService;
import com.velnotro.login.OpenIDLoginActivity;
import com.velnotro.login.RegisterCheckView;
import com.velnotro.login.RegisterPasswordView;
import com.velnotro.login.RegisterPhoneView;
import com.velnotro.login.StartActivity;
import com.velnotro.login.WayiLoginActivity;

/**
 * Starts the SDK's screens with the extras they read. Request 1001 returns a login, 1002 new
 * credentials and 1003 a binding login.
 */
public class LoginLauncher {

	/**
	 * Methods that pass null still put the key, with a null value.
	 */
	private static Intent intent(Activity activity, Class<?> screen, String appId, String appSecret) {
		Intent intent = new Intent(activity, screen);
		intent.putExtra("appID", appId);
		intent.putExtra("appSecret", appSecret);
		return intent;
	}

	/** 開啟登入首頁 */
	public static void startLoginFlow(Activity activity, String appId, String appSecret, int sdkType, int requestCode) {
		Intent intent = intent(activity, StartActivity.class, appId, appSecret);
		// sdkType is passed through unchanged; AccountSettingsDialog uses 8 with request 1001.
		intent.putExtra("sdkType", sdkType);
		activity.startActivityForResult(intent, requestCode);
	}

	/** 開啟儲值頁面，pid放在otherArgument */
	public static void startBilling(Activity activity, String appId, String accessToken, String pid) {
		// Billing receives the access token and no app secret.
		Intent intent = intent(activity, WayiBillingActivity.class, appId, null);
		intent.putExtra("accessToken", accessToken);
		intent.putExtra("otherArgument", pid);
		activity.startActivity(intent);
	}

	/** 開啟客服頁面 */
	public static void startCustomerService(Activity activity, String appId, String gameNo) {
		Intent intent = intent(activity, CustomerServiceView.class, appId, null);
		intent.putExtra("gameNo", gameNo);
		activity.startActivity(intent);
	}

	/** 開啟會員登入頁面 */
	public static void startLogin(Activity activity, String appId, String appSecret, int requestCode) {
		// The caller chooses the request code, so it must match the code its onActivityResult
		// checks.
		activity.startActivityForResult(intent(activity, WayiLoginActivity.class, appId, appSecret), requestCode);
	}

	/** 以帳號密碼自動登入 */
	public static void startWayiLogin(Activity activity, String appId, String appSecret, String account, String password, int requestCode) {
		Intent intent = intent(activity, WayiLoginActivity.class, appId, appSecret);
		intent.putExtra("account", account);
		// Account and password go in as plain string extras.
		intent.putExtra("password", password);
		activity.startActivityForResult(intent, requestCode);
	}

	/** 開啟OpenID登入頁面 */
	public static void startOpenIdLogin(Activity activity, String appId, int loginType, int requestCode) {
		Intent intent = intent(activity, OpenIDLoginActivity.class, appId, null);
		intent.putExtra("loginType", loginType);
		activity.startActivityForResult(intent, requestCode);
	}

	/** 開啟帳號綁定頁面 */
	public static void startBinding(Activity activity, String appId, String appSecret) {
		// Binding always uses request 1003, so a caller cannot choose its own code.
		activity.startActivityForResult(intent(activity, BindingAccountActivity.class, appId, appSecret), 1003);
	}

	/** 開啟手機註冊頁面，沿用呼叫頁面的appID與appSecret */
	public static void startRegister(Activity activity) {
		// If the current screen was not started with appID and appSecret extras, both are passed
		// on as null.
		Intent from = activity.getIntent();
		activity.startActivityForResult(intent(activity, RegisterPhoneView.class, from.getStringExtra("appID"), from.getStringExtra("appSecret")), 1002);
	}

	/** 開啟簡訊認證碼頁面 */
	public static void launchVerification(Activity activity, String appId, String appSecret) {
		// The verification and password screens share request 1002 with registration, so the
		// caller sees a single request code for each step of sign-up.
		activity.startActivityForResult(intent(activity, RegisterCheckView.class, appId, appSecret), 1002);
	}

	/** 開啟設定密碼頁面 */
	public static void startRegisterPassword(Activity activity, String appId, String appSecret) {
		activity.startActivityForResult(intent(activity, RegisterPasswordView.class, appId, appSecret), 1002);
	}

	/** 開啟聯絡客服頁面 */
	public static void startForgotPassword(Activity activity, String appId, String appSecret) {
		// Started without a result, unlike the other account screens.
		activity.startActivity(intent(activity, ContactCustomerService.class, appId, appSecret));
	}
}
