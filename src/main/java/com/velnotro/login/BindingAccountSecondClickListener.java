/*
 * Starts the OpenID login page with type 1 from the binding page, passing the activity's appId and
 * 1003 like the other two binding login buttons.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.model.LoginLauncher;

/**
 * 處理綁定帳號頁面的OpenID按鈕點選事件（類型1） 
 */
class BindingAccountSecondClickListener implements OnClickListener{
	final BindingAccountActivity activity;
	
	BindingAccountSecondClickListener(BindingAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoginLauncher.startOpenIdLogin(activity, activity.appId, 1, 1003);
		
	}

}
