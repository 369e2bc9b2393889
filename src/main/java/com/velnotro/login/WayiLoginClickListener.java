/*
 * Dispatches the login page's buttons by Integer tag. Tag 201 validates input and starts the login
 * thread, 203 opens registration and 204 opens password recovery. Both keyboards are hidden before
 * any tagged action runs, and every click is dropped while loading is set.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.StringRes;
import com.velnotro.model.LoginLauncher;
import com.velnotro.model.MethodDef;

/**
 * WayiLoginView Button傾聽者，用來監聽登入的觸發事件<br/><br/>
 * [方法]<br/>
 * void onClick：若點選將依據ID去對應不同事件進行處理<br/>
 */
class WayiLoginClickListener implements OnClickListener{
	final WayiLoginActivity activity;
	
	WayiLoginClickListener(WayiLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		int id = (Integer) v.getTag();
		// Ignores every button while a login thread runs. loading is set only just before the
		// thread starts.
		if(activity.loading)
			return;
		MethodDef.hideKeyboard(activity, activity.accountEdit);
		MethodDef.hideKeyboard(activity, activity.passwordEdit);
		switch (id) {
		case 201:// ****登入按鈕
			// ****判斷網路
			if (MethodDef.checkNetwork(activity)) {// ****網路正常
				// The loading view is shown before validation and hidden again on each failed
				// check. On success it stays visible while the thread runs.
				activity.loadView.setVisibility(View.VISIBLE);
				// ****判斷帳號與密碼是否輸入
				if (WayiLoginActivity.isBlank(activity.accountEdit.getText().toString())) {
					// The account field is reset to empty before the alert. The password is
					// checked only after the account passes.
					activity.accountEdit.setText("");
					MethodDef.displayAlert(activity, "\u767b\u5165\u5931\u6557", "\u8acb\u8f38\u5165\u5e33\u865f", activity.getString(StringRes.back), null);
					activity.loadView.setVisibility(View.GONE);
				} else if (WayiLoginActivity.isBlank(activity.passwordEdit.getText().toString())) {
					activity.passwordEdit.setText("");
					MethodDef.displayAlert(activity, "\u767b\u5165\u5931\u6557", "\u8acb\u8f38\u5165\u5bc6\u78bc", activity.getString(StringRes.back), null);
					activity.loadView.setVisibility(View.GONE);
				} else {
					// ****開啟子執行緒進行登入
					activity.loading = true;
					new WayiLoginThread(activity, 101).start();
				}
			}
			break;
		case 203:// ****註冊按鈕
			LoginLauncher.startRegister(activity);
			break;
		case 204:// ****忘記密碼按鈕
			LoginLauncher.startForgotPassword(activity, activity.appId, activity.appSecret);
			break;
		}
	}

}
