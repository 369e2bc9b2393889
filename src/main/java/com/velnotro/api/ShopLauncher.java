/*
 * Opens a separate shop app's activity by explicit class name when it is usable, and otherwise
 * falls back to the in-SDK flows in LoginLauncher. The target package, the activity and the
 * testMode flag are static and shared by all calls, so configureShop and setTestMode affect every
 * later launch. Each shop launch passes an sdkType extra: 1 for launchShop, 2 for
 * launchShopForResult, 3 for the game variant and 4 for the token variant.
 */
package com.velnotro.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnotro.model.LoginLauncher;
import com.velnotro.model.LoginManager;
import com.velnotro.model.MethodDef;

public class ShopLauncher {
	public static String shopPackage = "com.velnotro.funbuddy.shop";
	public static String shopActivity = shopPackage + ".SettingActivity";
	public static boolean testMode = false;
	
	public static void launchShop(Activity activity, String appId, String appSecret) {
		// Uses the fixed request code 1001 on both paths.
		if(isShopAvailable(activity))
			startShopActivity(activity, appId, appSecret, 1, 1001);
		else
			LoginLauncher.startLoginFlow(activity, appId, appSecret, 1, 1001);
	}
	
    public static void launchShopForResult(Activity activity, String appId, String appSecret, int requestCode) {
    	if(isShopAvailable(activity))
			startShopActivity(activity, appId, appSecret, 2, requestCode);
		else {
			// Only this fallback stores the app id through LoginManager before starting the login
			// flow.
			LoginManager.setAppId(activity, appId);		
			LoginLauncher.startLoginFlow(activity, appId, appSecret, 2, requestCode);
		}
	}
	
    private static void startShopActivity(Activity activity, String appId, String appSecret, int sdkType, int reqCode) {
    	Intent intent = new Intent();
        intent.setClassName(shopPackage, shopActivity);

        Bundle bundle = new Bundle();
        bundle.putString("appID", appId);
        bundle.putString("appSecret", appSecret);
        bundle.putInt("sdkType", sdkType);

        intent.putExtras(bundle);

        activity.startActivityForResult(intent, reqCode);
    }

    public static void launchShopWithToken(Activity activity, String appId, String accessToken, String pid) {
    	if(isShopAvailable(activity)) {
    		Intent intent = new Intent();
			intent.setClassName(shopPackage, shopActivity);
			
			Bundle bundle = new Bundle();
			bundle.putString("appID", appId);
			bundle.putString("accessToken", accessToken);
			bundle.putString("otherArgument", pid);
			bundle.putInt("sdkType", 4);
			intent.putExtras(bundle);
		
			activity.startActivity(intent);
    	} else {
    		LoginLauncher.startBilling(activity, appId, accessToken, pid);
    	}
    }

	public static void launchShopWithGame(Activity activity, String appId, String gameNo) {
		if(isShopAvailable(activity)) {
			Intent intent = new Intent();
			intent.setClassName(shopPackage, shopActivity);
			
			Bundle bundle = new Bundle();
			bundle.putString("appID", appId);
			bundle.putString("gameNo", gameNo);
			bundle.putInt("sdkType", 3);
			intent.putExtras(bundle);
			
			activity.startActivity(intent);
		} else {
			LoginLauncher.startCustomerService(activity, appId, gameNo);
		}
	}
	
	/**
	 * The activity name is not derived from the package here, so it must be passed as a fully
	 * qualified class name.
	 */
	public static void configureShop(String packageName, String activityName) {
		shopPackage = packageName;
		shopActivity = activityName;
	}
	
	public static void setTestMode(boolean test) {
		testMode = test;
	}
	
	private static boolean isShopAvailable(Activity activity) {
		// True only when the running app is not itself the shop, MethodDef.checkApkExist reports
		// the shop package as present, and testMode is set. Because testMode starts false, every
		// launch uses the fallback until setTestMode(true) is called.
		return !activity.getPackageName().equals(shopPackage) && MethodDef.checkApkExist(activity, shopPackage) && testMode;
	}
}
