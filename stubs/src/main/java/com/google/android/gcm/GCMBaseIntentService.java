/*
 * Stand-in for the GCM client library's GCMBaseIntentService (no registry serves that library). It
 * hands each intent it is started with to the callbacks, as the library does with what the GCM
 * service sends: a registration answer (registration_id, unregistered or error) or a received
 * message. Unlike the library it runs them on the main thread and never retries.
 */
package com.google.android.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GCMBaseIntentService extends Service {
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	/**
	 * The sender ids are ignored here; the library keeps them and returns them from getSenderIds.
	 */
	protected GCMBaseIntentService(String... senderIds) {
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Context context = getApplicationContext();
		String error = intent.getStringExtra("error");
		if (ACTION_RECEIVE.equals(intent.getAction()))
			onMessage(context, intent);
		else if (intent.getStringExtra("registration_id") != null)
			onRegistered(context, intent.getStringExtra("registration_id"));
		else if (intent.getStringExtra("unregistered") != null)
			onUnregistered(context, intent.getStringExtra("unregistered"));
		else if ("SERVICE_NOT_AVAILABLE".equals(error))
			onRecoverableError(context, error);
		else
			onError(context, error);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
