/*
 * Activity for the password step of phone registration. validatePassword checks the two fields in
 * order: both non-blank, then 8 to 12 characters mixing letters and digits, then equal. It then
 * disables input, shows a progress dialog and starts a worker thread. sendRegistration sends the
 * phone number, country code and verification code saved by earlier steps, together with the
 * password, through the account API and keeps the response in registerResult. onRegisterResult
 * reads registerResult, so sendRegistration must run before it. It shows either the server error
 * or a success dialog that carries the phone number as pid.
 */
package com.velnotro.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velnotro.DrawableRes;
import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.api.AccountApi;
import com.velnotro.model.ClassDef;
import com.velnotro.model.MethodDef;

public class RegisterPasswordView extends Activity{

	private String appId;
	private String appSecret;
	
	private MethodDef.DisplayScale displayScale;  
	private AccountApi apiClient;
	private ClassDef.Result registerResult;
	
	private ProgressDialog progressDialog;
	
	private EditText passwordEdit;
	private EditText confirmEdit;
	private Button nextButton;
	private View.OnClickListener clickListener;
	private final int nextTag = 102;
	
	
	/**
	 * Passed to the worker thread as its request code.
	 */
	private final int requestRegister = 201;
	
	/**
	 * Set by validatePassword and read by sendRegistration, so it holds the last password that
	 * passed validation.
	 */
	String password;
	private String confirmPassword;
	
	
	/**
	 * True for empty input or input of only spaces and newlines; tabs count as content.
	 */
	public static boolean isBlank(String str) {    
	    int strLen;    
	    if ((strLen = str.length()) == 0) {    
	        return true;    
	    }    
	    for (int i = 0; i < strLen; i++) {    
	        if ((!(str.substring(i, i + 1)).equals(" ")) && (!(str.substring(i, i + 1)).equals("\n"))) {    
	            return false;    
	        }    
	    }    
	    return true;    
	}

	
	/**
	 * Stops at the first failed check. A blank field clears only that field, while format or
	 * mismatch failures clear both.
	 */
	final void validatePassword()
	{
		password = passwordEdit.getText().toString();
		if(isBlank(password))
		{
			passwordEdit.setText("");
			MethodDef.displayAlert(this, "設定密碼失敗", "請輸入密碼",getString(StringRes.back), null);
			return;
		}
		
		confirmPassword = confirmEdit.getText().toString();
		if(isBlank(confirmPassword))
		{
			confirmEdit.setText("");
			MethodDef.displayAlert(this, "設定密碼失敗", "請輸入確認密碼", getString(StringRes.back),null);
			return;
		}
		
		// Only the first field is checked for format; the confirmation only has to equal it.
		if(!isValidPassword(password))
		{
			passwordEdit.setText("");
			confirmEdit.setText("");
			MethodDef.displayAlert(this, "設定密碼失敗", "密碼須為8-12碼英數字混合", getString(StringRes.back),null);
			return;
		}	
		
		if(!password.equals(confirmPassword))
		{
			passwordEdit.setText("");
			confirmEdit.setText("");
			MethodDef.displayAlert(this, "設定密碼失敗", "輸入的密碼不一致", getString(StringRes.back),null);
			return;
		}		
		
		// The inputs stay disabled until onRegisterResult enables them again.
		setInputsEnabled(false);
		progressDialog.show();
		
		RegisterPasswordThread thread = new RegisterPasswordThread(this, requestRegister);
		thread.start();
	}	
	
	/**
	 * Needs a length of 8 to 12 plus at least one ASCII letter and one digit, and other characters
	 * are allowed. For example, abc12345 passes, abcdefgh fails for lack of a digit, and a1 fails
	 * on length. Character.isDigit also accepts non-ASCII digits.
	 */
	public static boolean isValidPassword(String str)
	{
		int length = str.length();
		if(length < 8 || length > 12)
			return false;
		
		char[] chars = str.toCharArray();
		boolean letterExisted = false;
		boolean numberExisted = false;
		for(int i = 0; i < chars.length; i++)
		{
			if((chars[i] >= 'A' && chars[i] <= 'Z') || (chars[i] >= 'a' && chars[i] <= 'z'))			
				letterExisted = true;
			else if(Character.isDigit(chars[i]))
				numberExisted = true;
		}
		
		if(letterExisted && numberExisted)
			return true;
		else 
			return false;
	}
	
	/**
	 * Reads the values saved by the earlier steps, defaulting each to an empty string, and stores
	 * the API response for onRegisterResult.
	 */
	final void sendRegistration()
	{
		SharedPreferences preferences = getSharedPreferences("LoginInfo_" + appId, MODE_PRIVATE);
		String phoneNumber = preferences.getString("phoneNumber", "");
		String countryCode = preferences.getString("countryCode", "");
		String validationCode = preferences.getString("vaildate", "");
		
		registerResult = apiClient.registerSms(phoneNumber, validationCode, password, countryCode);
		
	}	
	
	final void onRegisterResult()
	{
		// Only status 1 counts as success. Both branches re-enable input and hide the progress
		// dialog.
		if(registerResult.status != 1)
		{
			MethodDef.displayAlert(RegisterPasswordView.this, "設定密碼失敗", registerResult.errorMessage, getString(StringRes.determine), null);
			setInputsEnabled(true);
			progressDialog.hide();
		}
		else
		{
			setInputsEnabled(true);
			progressDialog.hide();
			
			// Copies the phone number into the pid key, and the dialog's button listener receives
			// the same pid.
			SharedPreferences preferences = getSharedPreferences("LoginInfo_" + appId, MODE_PRIVATE);
			String pid = preferences.getString("phoneNumber", "");
			preferences.edit().putString("pid", pid).commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(RegisterPasswordView.this);   
			builder.setTitle("華義會員申請成功,請登入遊戲");
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setPositiveButton(getString(StringRes.determine), new RegisterPasswordDialogListener(this, pid));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}	
	
	final void hideKeyboards()
	{
		MethodDef.hideKeyboard(this, passwordEdit);
		MethodDef.hideKeyboard(this, confirmEdit);
	}
	
	private void initListeners()
	{
		clickListener = new RegisterPasswordClickListener(this);
	}
	
	private void setInputsEnabled(boolean enabled)
	{
		nextButton.setEnabled(enabled);
		passwordEdit.setEnabled(enabled);
		confirmEdit.setEnabled(enabled);		
	}	
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();	
		// the dialog is not created when onCreate finished early
		if(progressDialog != null)
			progressDialog.dismiss();
    }
	
	/**
	 * Built with this activity as its target while the activity is constructed, before onCreate
	 * runs.
	 */
	Handler handler = new RegisterPasswordHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		
		Bundle extras = getIntent().getExtras();
		appId = extras.getString("appID");
		appSecret = extras.getString("appSecret");
		if(appId == null || appSecret == null)
		{
			Log.e("error", "appID or appSecret is null.");
			Toast.makeText(RegisterPasswordView.this, getString(StringRes.parameter_incorrect),Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		initListeners();
		// The API client is only created once the id and secret are known to be present.
		apiClient = new AccountApi(appId, appSecret);
		setContentView(LayoutRes.register_password_view);
		
		displayScale = MethodDef.getDisplayScale(this);
		
		passwordEdit = (EditText)findViewById(IdRes.etPassword);	
		confirmEdit = (EditText)findViewById(IdRes.etPasswordRe);
		nextButton = (Button) findViewById(IdRes.btnNext);
		
		nextButton.setTag(nextTag);
		nextButton.setOnClickListener(clickListener);	
		
		MethodDef.setDisplayScale(333f, 65f, passwordEdit, displayScale);
		MethodDef.setDisplayScale(333f, 65f, confirmEdit, displayScale);
		MethodDef.setDisplayScale(333f, 65f, nextButton, displayScale);
		
		// Created but not shown here; validatePassword shows it and onRegisterResult hides it.
		progressDialog = new ProgressDialog(this);    
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(DrawableRes.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage(getString(StringRes.verification));
		
	}
	
}
