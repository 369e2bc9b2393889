package com.velnotro.login;

import android.os.Handler;

import com.velnotro.model.LoginManager;

/**
 * LoginStartView程式剛執行監控是否登入子執行緒，用來判斷會員登入的狀態<br/><br/>
 * [方法]<br/>
 * void run：執行登入動作<br/>
 */
class StartActivityThread extends Thread{
	final StartActivity activity;
	private Handler handler;
	
	StartActivityThread(StartActivity activity){
		this.activity = activity;
		this.handler = new StartActivityLoginHandler(this);
	}
	
	// ****
	// ****執行是否已登入
	// ****
	@Override
	public void run() {
		// loginResult is assigned before message 0 is sent, and the handler then reads it on the
		// UI thread.
		activity.loginResult = LoginManager.checkLogin(activity, StartActivity.appId);		
		handler.sendEmptyMessage(0);
	}

}
