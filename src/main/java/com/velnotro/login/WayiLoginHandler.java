/*
 * Routes the login thread's results back to the activity. Message 101, sent after loginResponse is
 * stored, calls onLoginResult; message 102, sent after the token and member data are stored, calls
 * onAccessTokenVerified.
 */
package com.velnotro.login;

import android.os.Handler;
import android.os.Message;

/**
 * WayiLoginView監控是否登入子執行緒，用來判斷Wayi會員登入的狀態<br/><br/>
 * [方法]<br/>
 * void handleMessage：處理訊息<br/>
 */
class WayiLoginHandler extends Handler{
	final WayiLoginActivity activity;
	
	WayiLoginHandler(WayiLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 101:
			activity.onLoginResult();
			break;
		case 102:
			activity.onAccessTokenVerified();
			break;
		}
		
		super.handleMessage(msg);
	}

}
