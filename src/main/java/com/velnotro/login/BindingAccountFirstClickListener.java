/*
 * Starts the account login page from the binding page with the activity's appId and appSecret,
 * passing 1003 like the other two binding login buttons.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.model.LoginLauncher;

/**
 * 處理綁定帳號頁面的登入按鈕點選事件 
 */
class BindingAccountFirstClickListener implements OnClickListener{
	final BindingAccountActivity activity;
	
	BindingAccountFirstClickListener(BindingAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoginLauncher.startLogin(activity, activity.appId, activity.appSecret, 1003);
		
	}

}
