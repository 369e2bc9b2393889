package com.velnotro.login;

import android.os.Handler;
import android.os.Message;

import com.velnotro.model.LoginManager;

/**
 * LoginStartView監控是否登入子執行緒，用來判斷會員登入的狀態<br/><br/>
 * [方法]<br/>
 * void handleMessage：處理訊息<br/>
 */
class StartActivityLoginHandler extends Handler{
	final StartActivityThread thread;
	
	StartActivityLoginHandler(StartActivityThread thread){
		this.thread = thread;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Message 0 is sent by StartActivityThread after loginResult is stored. Login completes
		// only when isLogin is set, but the dialog always closes.
		switch(msg.what){
		case 0:
			if (thread.activity.loginResult.isLogin) {
				LoginManager.finishLogin(thread.activity, StartActivity.appId, thread.activity.loginResult);
			}
			thread.activity.progressDialog.dismiss();
			break;
		}		
		super.handleMessage(msg);
	}

}
