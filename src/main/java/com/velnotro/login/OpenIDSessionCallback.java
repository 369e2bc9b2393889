/*
 * Forwards each Facebook session state change first to the activity's onSessionStateChange. Then,
 * only when one is registered, it also forwards the same session, state and exception to the
 * static CallbackListener callback.
 */
package com.velnotro.login;

import com.facebook.Session;
import com.facebook.SessionState;
import com.velnotro.model.CallbackListener;

class OpenIDSessionCallback implements Session.StatusCallback {

	final OpenIDLoginActivity activity;
	
	OpenIDSessionCallback(OpenIDLoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// session登入回調函式
		activity.onSessionStateChange(session, state, exception);
		
		if(CallbackListener.onSessionStateChange != null){
			// 使用測試者自行定義的回調函式，若無就會忽略
			CallbackListener.onSessionStateChange.call(session, state, exception);
		}
	}

}
