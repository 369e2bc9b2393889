/*
 * Watches SMS broadcasts while phone registration waits for a code. If the text before the first
 * colon equals the member_authentication_code string, the text after it is saved with the static
 * phone number and country code. These go to the LoginInfo_ preferences for this appId, and then
 * the password page starts.
 */
package com.velnotro.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import com.velnotro.StringRes;
import com.velnotro.model.LoginLauncher;

// **** 接收是否收到簡訊認證碼的廣播傾聽者，若收到簡訊將透過廣播，被此類取得

class RegisterPhoneSmsReceiver extends BroadcastReceiver{
	final RegisterPhoneView view;
	
	RegisterPhoneSmsReceiver(RegisterPhoneView view){
		this.view = view;
	}
	
	//****
	//**** 檢查是否收到認證碼的廣播，當認證碼正確時，將簡認證碼存起來，
	//**** 供後續註冊的頁面使用
	//****
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Broadcasts with any other action are ignored.
		if(intent.getAction().equals(RegisterPhoneView.smsReceivedAction)){
			Bundle bundle = intent.getExtras();
			Object messages[] = (Object[])bundle.get("pdus");
			SmsMessage smsMessage[] = new SmsMessage[messages.length];
			// 只讀取第一則簡訊
			smsMessage[0] = SmsMessage.createFromPdu((byte[])messages[0]);
			String strMsg = smsMessage[0].getMessageBody();
			// A body such as X:1234 splits into X and 1234. With no colon there is one element and
			// nothing happens. X:12:34 yields 12 as the code.
			String[] codeArray = strMsg.split(":");
			if(codeArray.length >= 2){
				if(codeArray[0].equals(view.getString(StringRes.member_authentication_code))){
					SharedPreferences setting = view.getSharedPreferences("LoginInfo_" + view.appId, Context.MODE_PRIVATE);
					// commit() writes before the password page starts, so that page can read the
					// code with the phone number and country code it registers.
					setting.edit().putString("vaildate", codeArray[1]).putString("phoneNumber", RegisterPhoneView.phoneNumber)
							.putString("countryCode", RegisterPhoneView.countryCode).commit();
					
					view.smsInProgress = true;
					Toast.makeText(view, "\u53d6\u5f97\u8a8d\u8b49\u78bc:" + codeArray[1], Toast.LENGTH_LONG).show();
					LoginLauncher.startRegisterPassword(view, view.appId, view.appSecret);
				}
				// The dialog is hidden for any body with a colon, even when the prefix does not
				// match.
				view.progressDialog.hide();
			}
			
		}
	}

}
