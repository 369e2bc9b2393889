package com.calrelin.android.engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.velnotro.res.MainActivity;
import com.velnotro.res.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GCM IntentService 의 message 수신 이벤트 발생 시 처리(Notification 노출)
 */
public class GCMIntentServiceBase extends GCMBaseIntentService {

	/**
	 * GCM 서버 연결 에러 처리
	 * 
	 * GCM 서버에 등록 인자(reg id, sender id) 가 잘 못 되었거나, GCM 서비스 장애 등으로 GCM
	 * 서버에 등록이 되지 않음
	 * 
	 * @param context
	 *            Context
	 * @param errorId
	 *            Error ID
	 */
	@Override
	public void onError(Context context, String errorId) {
		Log.d("GCMIntentService", "onError");

		// Receivers read the failure reason from the "errorID" extra.
		Intent intent = new Intent("DCGCMIntentService.ERROR");
		sendBroadcast(intent.putExtra("errorID", errorId));
	}

	/**
	 * GCM 서버로 부터 수신한 메시지 처리
	 * 
	 * 수신받은 메시지에 담겨있는 "remoteNoti" 키가 존재하면 해당 값을 Notification 에 알립니다.
	 * 
	 * @param context
	 *            Context
	 * @param intent
	 *            GCM 서버로 부터 수신한 메시지 정보가 담긴 Intent
	 */
	@Override
	public void onMessage(Context context, Intent intent) {
		Log.d("GCMIntentService", "onMessage!");

		Bundle extras = intent.getExtras();
		String notiMsg = extras.getString("remoteNoti");

		// Only a non-empty "remoteNoti" raises a notification. The MESSAGE broadcast below is sent
		// for every message either way.
		if (notiMsg != null && notiMsg.length() > 0) {
			long now = System.currentTimeMillis();
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.fk_icon,
					notiMsg, now);
			
			String nickname = extras.getString("remoteNickname");
			Intent fk_intent = new Intent(this, MainActivity.class);
			
			/**
			 * 이미 실행 중인 MainActivity 를 재사용하고 그 위의 Activity 는 정리
			 */
			fk_intent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pi = PendingIntent.getActivity(this, 0, fk_intent, 0);

			notification.setLatestEventInfo(this, nickname, notiMsg, pi);
			// Auto-cancel removes the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			// A fixed id means each new message replaces the previous notification instead of
			// stacking a new one.
			int id = 19840127;
			nm.notify(id, notification);
		}

		// All original extras are copied, so receivers of the MESSAGE broadcast see the same
		// payload the service got.
		Intent msgIntent = new Intent("DCGCMIntentService.MESSAGE");
		msgIntent.putExtras(intent.getExtras());
		sendBroadcast(msgIntent);
	}

	@Override
	public boolean onRecoverableError(Context context, String errorId) {
		Log.d("GCMIntentService", "onRecoverableError");

		Intent intent = new Intent("DCGCMIntentService.RECOVERABLE_ERROR");
		sendBroadcast(intent.putExtra("errorID", errorId));

		// Returning true asks the GCM library to retry the failed operation.
		return true;
	}

	/**
	 * Google Cloud Message 서버에 등록
	 * 
	 * @param context
	 *            Context
	 * @param registrationId
	 *            Google Cloud Message 서비스에 연결하여 수신받은 Registration ID
	 */
	@Override
	public void onRegistered(Context context, String registrationId) {
		// Writes the app version name and registration id as JSON to the private "gcmData" file,
		// overwriting any earlier copy. Failures are only logged, and the REGISTERED broadcast is
		// still sent.
		try {
			PackageInfo currentPI = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			
			JSONObject gcmJSON = new JSONObject();
			String versionName = currentPI.versionName;
			Log.d("GCMIntentService", versionName);
			gcmJSON.put("version", versionName);
			gcmJSON.put("regID", registrationId);
			
			String fileDir = context.getFilesDir().getPath().toString();
			File gcmDataFile = new File(fileDir, "gcmData");
			try (FileWriter fw = new FileWriter(gcmDataFile)) {
				fw.write(gcmJSON.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Log.d("GCMIntentService", "onRegistered!");

		Intent intent = new Intent("DCGCMIntentService.REGISTERED");
		sendBroadcast(intent.putExtra("registrationID", registrationId));
	}

	/**
	 * Google Cloud Message 서버에 등록 해제, 서비스 중단 시 처리
	 * 
	 * @param context
	 *            Context
	 * @param registrationId
	 *            Google Cloud Message 서비스로 부터 받은 Registration ID
	 */
	@Override
	public void onUnregistered(Context context, String registrationId) {
		Log.d("GCMIntentService", "onUnregistered");

		Intent intent = new Intent("DCGCMIntentService.UNREGISTERED");
		sendBroadcast(intent.putExtra("registrationID", registrationId));
	}

}
