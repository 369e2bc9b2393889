/*
 * Static single-slot holders for a back-click callback and a Facebook session-state callback; each
 * setter replaces the previous listener for the whole process.
 */
package com.velnotro.model;

import com.facebook.Session;
import com.facebook.SessionState;

public class CallbackListener {
	
	/**
	 * Public and static, so the listener outlives any activity and can be read or cleared
	 * directly; it is null until set.
	 */
	public static OnBackClickListener onBackClickListener;
	
	public static OnSessionStateChange onSessionStateChange;
	
	public static void setOnBackClickListener(OnBackClickListener onBackClickListener) {
		CallbackListener.onBackClickListener = onBackClickListener;
	}
	
	public static void setOnSessionStateChange(OnSessionStateChange onSessionStateChange) {
		CallbackListener.onSessionStateChange = onSessionStateChange;
	}

	public interface OnBackClickListener {
		public void onClick();
	}

	public interface OnSessionStateChange {
		void call(Session session, SessionState state, Exception exception);
	}
}
