package com.velnotro.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.velnotro.api.AccountApi;

/**
 * Keeps the login result in the preferences file "LoginInfo_" + appId, the file the registration
 * screens also use, and hands a finished login back to the calling screen.
 */
public class LoginManager {

	/**
	 * Process-wide: the last setAppId call wins for every reader.
	 */
	static String appId;

	public static void setAppId(Context context, String appId) {
		LoginManager.appId = appId;
	}

	public static void saveLoginResult(Context context, String appId, ClassDef.LoginResult result) {
		// commit writes synchronously, so a loadLoginResult right after sees these values.
		context.getSharedPreferences("LoginInfo_" + appId, Context.MODE_PRIVATE).edit()
				.putBoolean("isLogin", result.isLogin)
				.putBoolean("isBinding", result.isBinding)
				.putString("pid", result.pid)
				.putString("uid", result.uid)
				.putString("accessToken", result.accessToken)
				.putString("unixTime", result.unixTime)
				.putInt("loginType", result.loginType)
				.putString("sign", result.sign)
				.commit();
	}

	/**
	 * Missing keys give a logged-out result: isLogin false, empty strings, unixTime "0", loginType
	 * NOT_LOGIN. A new appId or a cleared file reads this way.
	 */
	public static ClassDef.LoginResult loadLoginResult(Context context, String appId) {
		SharedPreferences preferences = context.getSharedPreferences("LoginInfo_" + appId, Context.MODE_PRIVATE);
		ClassDef.LoginResult result = new ClassDef.LoginResult();
		result.isLogin = preferences.getBoolean("isLogin", false);
		result.isBinding = preferences.getBoolean("isBinding", false);
		result.pid = preferences.getString("pid", "");
		result.uid = preferences.getString("uid", "");
		result.accessToken = preferences.getString("accessToken", "");
		result.unixTime = preferences.getString("unixTime", "0");
		result.loginType = preferences.getInt("loginType", ClassDef.LoginResult.NOT_LOGIN);
		result.sign = preferences.getString("sign", "");
		return result;
	}

	public static void clearLoginResult(Context context, String appId) {
		// Clears every key in the file, including those the registration screens write.
		context.getSharedPreferences("LoginInfo_" + appId, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * The saved result counts as logged in only while the server accepts its token. Runs on a
	 * worker thread.
	 */
	public static ClassDef.LoginResult checkLogin(Context context, String appId) {
		ClassDef.LoginResult result = loadLoginResult(context, appId);
		// The server is asked only when a login is saved; any status but 1 marks this copy logged
		// out, the file keeps isLogin true.
		if (result.isLogin && AccountApi.verifyAccessToken(result.accessToken).status != 1)
			result.isLogin = false;
		return result;
	}

	/**
	 * Returns the result to the caller with RESULT_OK and closes the screen.
	 */
	public static void finishLogin(Activity activity, String appId, ClassDef.LoginResult result) {
		// sign, unixTime and isBinding are not put in the result.
		Intent intent = new Intent();
		intent.putExtra("pid", result.pid);
		intent.putExtra("uid", result.uid);
		intent.putExtra("accessToken", result.accessToken);
		intent.putExtra("isLogin", result.isLogin);
		intent.putExtra("loginType", result.loginType);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	/**
	 * Clears the cookies left by the web login pages.
	 */
	@SuppressWarnings("deprecation")
	public static void clearLoginState(Context context) {
		// The sync manager has to exist before CookieManager is used on older Android versions.
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().removeAllCookie();
	}
}
