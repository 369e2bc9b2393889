package com.velnotro.login;

import android.os.Handler;
import android.os.Message;

//****
//**** RegisterPasswordView 處理註冊子執行緒回傳的訊息
//****
class RegisterPasswordHandler extends Handler{
	final RegisterPasswordView view;
	
	RegisterPasswordHandler(RegisterPasswordView view){
		this.view = view;
	}
	
	//****
	//**** 接收子程序的訊息，判斷收到哪種的訊息並進行對應的動作
	//**** 201：註冊帳號動作
	//****
	@Override
	public void handleMessage(Message msg) {
		// 201 arrives after sendRegistration() has run on the worker thread. Other codes fall through to
		// the base handler.
		switch(msg.what){
		case 201:
			view.onRegisterResult();
			break;
		}
		
		super.handleMessage(msg);
	}

}
