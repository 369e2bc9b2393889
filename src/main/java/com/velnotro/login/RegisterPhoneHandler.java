/*
 * Receives the phone worker thread's messages on the handler's thread. Message 201 comes after
 * phoneResult is stored and 202 after verifyResult is stored; each goes to the page's matching
 * result method.
 */
package com.velnotro.login;

import android.os.Handler;
import android.os.Message;

//****
//**** RegisterPhoneView 處理子程序接收的訊息
//**** 當收到訊息後，讀取子程序回應的值，來進行不同的動作
//****
class RegisterPhoneHandler extends Handler{
	final RegisterPhoneView view;
	
	RegisterPhoneHandler(RegisterPhoneView view){
		this.view = view;
	}
	
	//****
	//**** 讀取子程序回應的值，來進行不同的動作
	//**** 201：接收到檢查手機號碼的訊息，依據回應的值，進行下一個動作
	//**** 202：接收到寄送認證簡訊的訊息，依據回應的值，進行下一個動作
	//****
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 201:// ****接收檢查手機號碼的值
			view.handlePhoneResult();
			break;
		case 202:// ****接收發送簡訊驗證的值
			view.handleVerifyResult();
			break;
		}
		
		super.handleMessage(msg);
	}

}
