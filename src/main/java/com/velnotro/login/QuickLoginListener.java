/*
 * Button handler on the start screen that finishes login at once as a logged-in quick login
 * result.
 */
package com.velnotro.login;

import android.view.View;

import com.velnotro.model.ClassDef;
import com.velnotro.model.LoginManager;

class QuickLoginListener implements android.view.View.OnClickListener {
	
    final StartActivity activity;
    QuickLoginListener(StartActivity activity) 
    {
    	this.activity = activity;
    }

    @Override
	public void onClick(View view)
	{
    	ClassDef.LoginResult loginResult = new ClassDef.LoginResult();
		loginResult.loginType = ClassDef.LoginResult.QUICK_LOGIN; 
		loginResult.isLogin = true;
		// Uses the static app id that StartActivity read from its own intent, so a start activity
		// must have set it first.
		LoginManager.finishLogin(activity, StartActivity.appId, loginResult);
	}

}
