/*
 * Opens the account login page from the start page with the static appId and appSecret, passing
 * 1001 like the start page's other login buttons.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.model.LoginLauncher;

/**
 * LoginStartView Button傾聽者，用來監聽登入的觸發事件<br/><br/>
 */
class StartLoginClickListener implements OnClickListener{
	final StartActivity activity;
	
	StartLoginClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// ****呼叫Intent啟動登入頁面
		LoginLauncher.startLogin(activity, StartActivity.appId, StartActivity.appSecret, 1001);
	}

}
