package com.velnotro.login;

import android.view.View;

import com.velnotro.model.LoginLauncher;

class BindingAccountRegisterClickListener implements View.OnClickListener{
	/**
	 * Holds the BindingAccountActivity that is passed to LoginLauncher.startRegister on each
	 * click.
	 */
	final BindingAccountActivity activity;
	
	BindingAccountRegisterClickListener(BindingAccountActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Opens phone registration with this activity's appId and appSecret; its account and password
	 * come back under request code 1002.
	 */
	@Override
	public void onClick(View v) {
		LoginLauncher.startRegister(activity);
	}

}
