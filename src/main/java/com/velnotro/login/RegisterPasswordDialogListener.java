/*
 * When the completion dialog's button is pressed, this returns the registered account and the
 * view's password to the caller under the keys account and password.
 */
package com.velnotro.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

//****
//**** 註冊完成後顯示的對話框按鈕傾聽者，將帳號與密碼回傳給上一個頁面並結束目前頁面
//****
class RegisterPasswordDialogListener implements DialogInterface.OnClickListener {

	final RegisterPasswordView view;
	private final String account;

	RegisterPasswordDialogListener(RegisterPasswordView view, String account) {
		this.view = view;
		this.account = account;
	}

	//**** 註冊完成後，傳回會員的帳號與密碼
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putString("account", account);
		mBundle.putString("password", view.password);
		intent.putExtras(mBundle);
		// The result is set before finish so that the caller's onActivityResult receives RESULT_OK
		// with the extras.
		view.setResult(RegisterPasswordView.RESULT_OK, intent);
		view.finish();
	}

}
