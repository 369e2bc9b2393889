/*
 * Activity for the verification-code step of phone registration. onCreate reads the app id and
 * secret from the intent and finishes early if either is missing; otherwise it builds the screen
 * and wires the next and customer-service controls to one click listener that tells them apart by
 * tag. The phone label is built from the number and country code stored in per-app preferences.
 * submitVerification saves the entered code to those same preferences and then launches the
 * password step. A result with request code 1002 carrying account and password is forwarded to
 * this activity's own caller.
 */
package com.velnotro.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.model.LoginLauncher;
import com.velnotro.model.MethodDef;

public class RegisterCheckView extends Activity{

	private String appId;
	private String appSecret;
	
	private MethodDef.DisplayScale displayScale;    
	/**
	 * Tags stored on the views so the shared click listener can tell which control was pressed.
	 */
	private final int nextTag = 102;
	private final int backTag = 103;
	private final int serviceTag = 104;
	EditText checkEdit;
	private TextView phoneLabel;
	private Button nextButton;
	private TextView serviceText;
	private View.OnClickListener clickListener;

	/**
	 * True for an empty string or one made only of spaces and newlines. A tab counts as content,
	 * so "\t" returns false. A null argument throws on length().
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
	
	private void initListeners()
	{
		clickListener = new RegisterCheckClickListener(this);
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Canceled or failed results are ignored.
		if(resultCode == RESULT_OK)
		{
			switch (requestCode) 
			{   
				case 1002:
				{   
					Bundle resultData = data.getExtras();
					String account = resultData.getString("account");
					String password = resultData.getString("password");
					
					// Copies account and password into a new intent as this activity's own result,
					// then finishes so the caller receives them.
					Intent intent = new Intent();
					Bundle mBundle = new Bundle();	  	
					mBundle.putString("account",account); 
					mBundle.putString("password",password); 
					intent.putExtras(mBundle);  
					setResult(RESULT_OK, intent);
					finish();
					break;
				}
				default:
				{   
					break;
				}
			}
		}	}	
	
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
			Toast.makeText(RegisterCheckView.this, getString(StringRes.parameter_incorrect),Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// The listener must exist before the views below are bound to it.
		initListeners();
		setContentView(LayoutRes.register_check_view);
		
		displayScale = MethodDef.getDisplayScale(this);
			
		phoneLabel = (TextView)findViewById(IdRes.tvPhone);
		checkEdit = (EditText)findViewById(IdRes.etCheck);	
		nextButton = (Button) findViewById(IdRes.btnNext);
		
		nextButton.setTag(nextTag);
		nextButton.setOnClickListener(clickListener);
		
		serviceText = (TextView)findViewById(IdRes.tvCustomerService);
		serviceText.setTag(serviceTag);
		serviceText.setOnClickListener(clickListener);
		
		MethodDef.setDisplayScale(333f, 65f, checkEdit, displayScale);
		MethodDef.setDisplayScale(333f, 65f, nextButton, displayScale);

		updatePhoneLabel();
	}
	
	final void submitVerification()
	{
		String validate = checkEdit.getText().toString();
		// A blank code clears the field and shows an alert instead of moving on.
		if(isBlank(validate))
		{
			checkEdit.setText("");
			MethodDef.displayAlert(this, "填寫驗證碼失敗", getString(StringRes.fill_verification_code),getString(StringRes.back), null);
			return;
		}
		
		// The code goes into LoginInfo_<appId> under the key the password step reads back. commit
		// writes synchronously, so the value is stored before that step starts.
		SharedPreferences preferences = getSharedPreferences("LoginInfo_" + appId, MODE_PRIVATE);
		preferences.edit().putString("vaildate", validate).commit();
		LoginLauncher.startRegisterPassword(this, appId, appSecret);
	}	
	
	/**
	 * Shows +<code><number>. For code 886 one leading 0 is dropped, so 0912345678 becomes
	 * +886912345678, while other codes keep the number as stored.
	 */
	public void updatePhoneLabel()
	{
		SharedPreferences preferences = getSharedPreferences("LoginInfo_" + appId, MODE_PRIVATE);
		String phone = preferences.getString("phoneNumber", "");
		String countryCode = preferences.getString("countryCode", "");
		
		if(countryCode.equals("886"))
    	{
    		// Needs a non-empty stored number here, because substring(0, 1) on an empty string
    		// throws.
    		String prefix = phone.substring(0, 1);
    		if(prefix.equals("0"))
    			phoneLabel.setText("+" + countryCode + phone.substring(1));
    		else
    			phoneLabel.setText("+" + countryCode + phone);
    	}
    	else
    	{
    		phoneLabel.setText("+" + countryCode + phone);
    	}		
	}
}
