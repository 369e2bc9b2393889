/*
 * Facade a host activity uses for login, account settings, binding, billing and text sharing. The
 * constructor stores the app id and secret in static fields shared by every instance, so a newer
 * helper overwrites them. Login results arrive through onActivityResult, which the host must
 * forward. parseExtras copies the extras, and a LoadThread fetches the server time off the calling
 * thread. Its handler then signs and saves the result and reports it to OnLoginListener.
 * getLoginResult, customerService and wayiBilling read the saved result from LoginManager, not the
 * in-memory field.
 */
package com.velnotro.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.velnotro.DrawableRes;
import com.velnotro.StringRes;
import com.velnotro.api.AccountApi;
import com.velnotro.api.JNIInterface;
import com.velnotro.api.PurchaseLogApi;
import com.velnotro.login.BindingAccountActivity;
import com.velnotro.login.StartActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WayiSDKHelper {
	Activity activity;
	/**
	 * Static and null until a helper is constructed.
	 */
	static String appID;
	static String appSecret;
	ProgressDialog pgDialog;
	/**
	 * Created anew by onActivityResult, then filled by parseExtras and LoadThread; this is the
	 * object passed to onFinish.
	 */
	ClassDef.LoginResult loginResult;
	OnLoginListener onLoginListener;
	
	public WayiSDKHelper(Activity activity, String id, String secret, OnLoginListener onLoginListener) {
		this.activity = activity;
		WayiSDKHelper.appID = id;
		WayiSDKHelper.appSecret = secret;
		this.setOnLoginListener(onLoginListener);
		loginResult = new ClassDef.LoginResult();
		// Logs the signing-certificate hashes each time a helper is constructed.
		KeyHash();
		Log.d("facebook_app_id",activity.getResources().getString(StringRes.facebook_app_id));
	}
	
	/**
	 * 顯示帳號管理視窗
	 * @param activity
	 */
	public static void accountSettings(Activity activity) {
		// Reads the static credentials, so a helper must have been constructed before this is
		// called.
		new AccountSettingsDialog(activity, appID, appSecret).create().show();
	}
	
	/**建立一個購買日誌紀錄*/
	public static ClassDef.Result addBillingLog(String appID, String serverAppID, String uid, String pid, String productID, String bid, String deviceToken, String buyTime, String transactionID, String googlePurchaseData, String googleSignature)
	{
		// The returned Result comes straight from PurchaseLogApi.
		return PurchaseLogApi.logIapPurchase(appID, serverAppID, uid, pid, productID, bid, deviceToken, buyTime, transactionID, googlePurchaseData, googleSignature);
	}
	
	/**
	 * 帳號管理
	 */
	public void accountSettings() {
		accountSettings(activity);
	}
	
	/**
	 * 帳號切換
	 */
	public void accountChange() {
		// Uses request code 1001, the same as login(), so the result is handled as a non-binding
		// login.
		LoginLauncher.startLoginFlow(activity, appID, appSecret, 8, 1001);
	}
	
	/**
	 * 帳號綁定
	 */
	public void bindingAccount() {
		LoginLauncher.startBinding(activity, appID, appSecret);
	}
	
	/**
	 * 客服需用的讀取的資料及標題
	 * @param serviceInfo
	 */
	public void customerService(String serviceInfo) {
		ClassDef.LoginResult loginResult = getLoginResult();
		// Users who are logged out or used quick login get the account settings dialog instead.
		if (loginResult.isLogin && loginResult.loginType != ClassDef.LoginResult.QUICK_LOGIN) {
			LoginLauncher.startCustomerService(activity, appID, serviceInfo);
		}
		else {
			accountSettings();
		}
	}
	
	/**
	 * 取得登入結果
	 */
	public ClassDef.LoginResult getLoginResult() {
		return LoginManager.loadLoginResult(activity, appID);
	}
	
	/**
	 * 執行登入動作
	 */
	public void login() {
		LoginLauncher.startLoginFlow(activity, appID, appSecret, 1, 1001);
	}
	
	/**
	 * 執行登出動作
	 */
	public void logout() {
		// Clears only the saved result; the in-memory loginResult field keeps its values.
		LoginManager.clearLoginResult(activity, appID);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result resets loginResult, even for request codes other than 1001 and 1003; those
		// codes leave it at its defaults.
		if (resultCode == Activity.RESULT_OK) {
			// 取得帳號資料
			loginResult = new ClassDef.LoginResult();
			switch (requestCode) {
			case 1001:
				loginResult.isBinding = false;
				parseExtras(data);
				break;
			case 1003:
				// 1003 marks the result as a binding; otherwise it is parsed exactly like 1001.
				loginResult.isBinding = true;
				parseExtras(data);
				break;
			default:
				break;
			}
		}
	}
	
	public void sendLineRequestDialog(String msg){
		
		// If the app named by PACKAGE_NAME is installed, the text goes straight to its chat
		// picker. Otherwise its store page opens, falling back to a web URL when nothing handles
		// market links.
		if (checkLineInstalled()) 
		{
		    Intent intent = new Intent(Intent.ACTION_SEND);
		    intent.setClassName(PACKAGE_NAME, CLASS_NAME);
		    intent.setType("text/plain");
		    intent.putExtra(Intent.EXTRA_TEXT, msg);
			activity.startActivity(intent);
		}
		else
		{
			try {
			    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.naver.line.android")));
			} catch (ActivityNotFoundException anfe) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=jp.naver.line.android")));
			}
		}
	}
	
	 /**
	 * 判斷Line軟體是否安裝
	 */
	private boolean checkLineInstalled(){
	        // Scans every installed application, so the cost grows with the number of installed
	        // apps.
	        for (ApplicationInfo app : activity.getPackageManager().getInstalledApplications(0)) {
	            if(app.packageName.equals(PACKAGE_NAME))
	            {
	            	return true;
	            }
	        }

	        return false;
	    }

	 private static final String PACKAGE_NAME = "jp.naver.line.android"; 
	 private static final String CLASS_NAME = "jp.naver.line.android.activity.selectchat.SelectChatActivity";
	
	private void parseExtras(Intent data) {
		if (data != null && data.getExtras() != null) {
			// Missing keys yield null strings, false for isLogin and 0 (NOT_LOGIN) for loginType.
			loginResult.pid = data.getExtras().getString("pid");
			loginResult.uid = data.getExtras().getString("uid");
			loginResult.accessToken = data.getExtras().getString("accessToken");
			loginResult.isLogin = data.getExtras().getBoolean("isLogin");
			loginResult.loginType = data.getExtras().getInt("loginType");
			// Without all three values no thread starts, and onFinish is never called for this
			// result.
			if (loginResult.pid != null && loginResult.uid != null && loginResult.accessToken != null) {
				pgDialog = new ProgressDialog(activity);
				pgDialog.setMessage(activity.getString(StringRes.please_wait));
				pgDialog.setIndeterminate(true);
				pgDialog.setIndeterminateDrawable(activity.getResources().getDrawable(DrawableRes.progress_dialog_icon_drawable_animation));
				pgDialog.show();
				LoadThread load = new LoadThread(this);
				// The LoadThread's Handler is created in its constructor on this calling thread,
				// so the handler's work runs here rather than on the worker.
				load.start();
			}
		}
	}

	public void setOnLoginListener(OnLoginListener onLoginListener) {
		this.onLoginListener = onLoginListener;
	}

	public void wayiBilling(String payidx) {

		ClassDef.LoginResult loginResult = getLoginResult();
		
		if (loginResult.isLogin && loginResult.loginType != ClassDef.LoginResult.QUICK_LOGIN)
			LoginLauncher.startBilling(activity, appID, loginResult.accessToken, payidx);
		else 
		{
			accountSettings();
		}
		
	}
	
    public void KeyHash(){
    	try {

            PackageInfo info = activity.getPackageManager().getPackageInfo(
            		activity.getPackageName(), 
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1. Each certificate's digest is logged in Base64, and failures
                // are only printed.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
    }catch ( PackageManager.NameNotFoundException e ) {
    	e.printStackTrace();
    }catch ( NoSuchAlgorithmException e ) {
    	e.printStackTrace();

    	}

    }

    public void setQuickLoginVisibility(int visibility) {
		// Stored in a static field of StartActivity, so it applies to the whole process rather
		// than to one helper.
		StartActivity.quickLoginVisibility = visibility;
	}
    
    public void setGoogleLoginVisibility(int visibility) {
    	StartActivity.googleLoginVisibility = visibility;
    	// Also sets BindingAccountActivity.hiddenVisibility to the same value.
    	BindingAccountActivity.hiddenVisibility = visibility;
	}

	public interface OnLoginListener {
		public void onFinish(ClassDef.LoginResult loginResult);
	}

	static class LoadThread extends Thread {

		final WayiSDKHelper helper;
		
		LoadThread(WayiSDKHelper helper){
			this.helper = helper;
		}
		
		@Override
		public void run() {
			// Assigned before sendEmptyMessage, so the handler sees the fetched time when it runs.
			helper.loginResult.unixTime = AccountApi.getServerTime();
			
			handler.sendEmptyMessage(0);
		}

		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					
					// Signs, saves, then notifies, so the listener receives a result that is
					// already saved. Any exception, including one from a null listener, skips the
					// remaining steps, but finally still dismisses the dialog.
					helper.loginResult.sign = JNIInterface.getSign(helper.loginResult, WayiSDKHelper.appSecret);
					LoginManager.saveLoginResult(
							helper.activity, 
							WayiSDKHelper.appID, helper.loginResult);
					
					helper.onLoginListener.onFinish(helper.loginResult);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					helper.pgDialog.dismiss();
				}
				super.handleMessage(msg);
			};
		};
	}
}
