/*
 * Starts the OpenID login page with LOGIN_TYPE_GOOGLE from the start page, passing the static
 * appId and 1001 like the start page's other login buttons.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.model.LoginLauncher;

/**
 * LoginStartView Button傾聽者，用來監聽Google登入的觸發事件<br/><br/>
 */
class StartGoogleClickListener implements OnClickListener{
	final StartActivity activity;
	
	StartGoogleClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// ****呼叫LoginLauncher以類型2啟動頁面
		LoginLauncher.startOpenIdLogin(activity, StartActivity.appId, OpenIDLoginActivity.LOGIN_TYPE_GOOGLE, 1001);
		
	}
}
