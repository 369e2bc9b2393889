/*
 * For code 201, runs sendRegistration off the UI thread and then posts message 201 to the view's
 * handler, which calls onRegisterResult. Any other code does nothing.
 */
package com.velnotro.login;

//****
//**** RegisterPasswordView 點選註冊按鍵的子執行緒，用來進行註冊動作
//****
class RegisterPasswordThread extends Thread{
	final RegisterPasswordView view;
	int code = 0;
	
	//****
	//**** 設定當前的view與註冊類型
	//**** view：RegisterPasswordView
	//**** code：註冊類型
	//****
	public RegisterPasswordThread(RegisterPasswordView view, int code) {
		this.view = view;
		this.code = code;
	}

	//****
	//**** 執行註冊動作，註冊完成後，將執行緒的訊息回傳
	//****
	public void run(){
		switch(code){
		case 201:// ****帳號註冊                             
			view.sendRegistration();
			// ****完成後將訊息回傳
			view.handler.sendEmptyMessage(201);
			break;
		}
	}
	
}
