/*
 * Starts the OpenID login page with LOGIN_TYPE_FACEBOOK from the start page, passing the static
 * appId and 1001 like the start page's other login buttons.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.model.LoginLauncher;

/**
 * LoginStartView Button傾聽者，用來監聽OpenID的觸發事件<br/><br/>
 */
class StartOpenIdClickListener implements OnClickListener{
	final StartActivity activity;
	
	StartOpenIdClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// ****呼叫LoginLauncher啟動OpenID登入頁面（類型1）
		LoginLauncher.startOpenIdLogin(activity, StartActivity.appId, OpenIDLoginActivity.LOGIN_TYPE_FACEBOOK, 1001);
				
	}

}
