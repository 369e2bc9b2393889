/*
 * Handles message 0, which OpenIDLoginThread sends after it stores loginResult on the activity. On
 * success the login is completed through LoginManager.finishLogin; on failure the page closes.
 */
package com.velnotro.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velnotro.model.LoginManager;

/**
 * OpenIDLoginView處理登入子執行緒回傳的訊息，依據回應的值判斷是否登入成功<br/><br/>
 * [方法]<br/>
 * void handleMessage：處理登入結果<br/>
 */
class OpenIDLoginHandler extends Handler{
	final OpenIDLoginThread thread;
	
	OpenIDLoginHandler(OpenIDLoginThread thread){
		this.thread = thread;
	}
	
	// ****
	// ****收到訊息後，依據回應的訊息進行不同的操作
	// ****
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			if(thread.activity.loginResult.isLogin){
				// ****依據登入結果，進行登入的判斷
				LoginManager.finishLogin(thread.activity, thread.activity.appId, thread.activity.loginResult);
			} else {
				// On failure the result's message shows as a long toast, and then the activity
				// finishes and returns to its caller.
				Toast.makeText(thread.activity, thread.activity.loginResult.result.message, Toast.LENGTH_LONG).show();
				thread.activity.finish();
			}
			// The dialog is hidden in both branches.
			thread.activity.progressDialog.hide();
			break;
		}		
		super.handleMessage(msg);
	}

}
