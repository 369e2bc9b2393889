/*
 * Makes the login page's account API calls off the UI thread, writes the results into activity
 * fields and posts the matching code to the activity's handler. Code 101 stores loginResponse from
 * the entered account and password. Code 102 exchanges that token for an app token, fills
 * sdkLoginResult and stores verifyResponse.
 */
package com.velnotro.login;

import com.velnotro.api.AccountApi;
import com.velnotro.model.ClassDef;

/**
 * WayiLoginView區分是否登入的子執行緒，透過回應的值，用來判斷是否登入成功<br/><br/>
 * [方法]<br/>
 * void run：執行兩種方式1.登入動作2.查詢會員資料<br/>
 */
class WayiLoginThread extends Thread{
	final WayiLoginActivity activity;
	int code = 0;
	
	public WayiLoginThread(WayiLoginActivity activity, int code){
		this.activity = activity;
		this.code = code;
	}
	
	// ****
	// ****執行登入與查詢會員資料動作
	// ****
	public void run(){
		// 101 runs the password login. 102 must come after a finished 101, because it reads
		// loginResponse.accessToken.
		switch(code){
		case 101:
			// ****執行登入動作，使用輸入的帳號與密碼
			activity.loginResponse = AccountApi.login(activity.accountEdit.getText().toString(), activity.passwordEdit.getText().toString());
			// ****完成後將訊息回傳
			activity.handler.sendEmptyMessage(101);
			break;
		case 102:
			// **** 依據AppId以及AccessToken取得AppAccessToken
			activity.sdkLoginResult.accessToken = AccountApi.getAppAccessToken(activity.appId, activity.appSecret, activity.loginResponse.accessToken);
			
			// Member data is fetched with the app token from the line above, not with the login
			// token.
			ClassDef.MemberInfo userData = AccountApi.getMeInfo(activity.sdkLoginResult.accessToken);
			activity.sdkLoginResult.pid = userData.pid;
			activity.sdkLoginResult.uid = userData.uid;
			// isLogin and loginType are set before verification runs, so they hold whatever
			// verifyAccessToken returns.
			activity.sdkLoginResult.isLogin = true;
			activity.sdkLoginResult.loginType = ClassDef.LoginResult.WAYI_LOGIN;
			
			// ****驗證AccessToken
			activity.verifyResponse = AccountApi.verifyAccessToken(activity.sdkLoginResult.accessToken);
			// ****完成後將訊息回傳
			activity.handler.sendEmptyMessage(102);
			break;
		
		}
	}
}
