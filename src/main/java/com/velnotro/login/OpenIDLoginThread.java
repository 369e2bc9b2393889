/*
 * Calls the OpenID login API off the UI thread with the activity's provider, userId and appId. It
 * stores the result on the activity and then sends message 0 to OpenIDLoginHandler.
 */
package com.velnotro.login;

import android.os.Handler;

import com.velnotro.api.AccountApi;

/**
 * OpenIDLoginView區分是否登入的子執行緒，透過回應的值，用來判斷是否登入成功<br/><br/>
 */
class OpenIDLoginThread extends Thread{
	final OpenIDLoginActivity activity;
	private Handler handler;
	
	OpenIDLoginThread(OpenIDLoginActivity activity){
		this.activity = activity;
		// The handler is created in the constructor, so it binds to the Looper of the thread that
		// builds this object, not to the worker thread.
		this.handler = new OpenIDLoginHandler(this);
	}
	
	/**
	 * 執行子執行緒進行登入動作<br/><br/>
	 */
	@Override
	public void run() {
		activity.loginResult = AccountApi.openIdLogin(activity.provider, activity.userId, activity.appId);
	
		handler.sendEmptyMessage(0);
	}

}
