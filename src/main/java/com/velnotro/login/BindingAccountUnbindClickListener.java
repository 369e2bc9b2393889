package com.velnotro.login;

import android.view.View;

import com.velnotro.model.LoginLauncher;

class BindingAccountUnbindClickListener implements View.OnClickListener{
	final BindingAccountActivity activity;
	
	BindingAccountUnbindClickListener(BindingAccountActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Opens the forgot-password page with this activity's appId and appSecret.
	 */
	@Override
	public void onClick(View v) {
		LoginLauncher.startForgotPassword(activity, activity.appId, activity.appSecret);
	}

}
