/*
 * Makes one network call per thread on the view's apiClient, chosen by code. Code 201 checks
 * whether the static phone number is registered, and 202 requests the registration SMS for that
 * number and country code. Each call stores its result on the view before posting the same code to
 * the view's handler, so the handler reads a filled field.
 */
package com.velnotro.login;

//****
//**** RegisterPhoneView 檢查號碼是否註冊或寄送簡訊認證碼的子程序
//****
class RegisterPhoneThread extends Thread {
	final RegisterPhoneView view;
	int code = 0;

	//****
	//**** 設定當前的view與註冊類型
	//**** view：RegisterPhoneView
	//**** code：註冊類型
	//****
	public RegisterPhoneThread(RegisterPhoneView view, int code) {
		this.view = view;
		this.code = code;
	}

	//****
	//**** 根據不同的註冊類型，進行對應的動作
	//**** 201：檢查手機號碼是否註冊
	//**** 202：以手機號碼與國碼發送簡訊認證碼
	//****
	public void run() {
		switch (code) {
		case 201:// ****判斷號碼是否註冊
			view.phoneResult = view.apiClient.checkAccount(RegisterPhoneView.phoneNumber);
			// ****完成後將訊息回傳
			view.handler.sendEmptyMessage(201);
			break;
		case 202:// ****發送簡訊驗證
			view.verifyResult = view.apiClient.sendRegisterSmsAuth(RegisterPhoneView.phoneNumber, RegisterPhoneView.countryCode);
			// ****完成後將訊息回傳
			view.handler.sendEmptyMessage(202);
			break;
		}
	}

}
