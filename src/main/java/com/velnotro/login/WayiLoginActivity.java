/*
 * Account login activity. onCreate creates one shared click listener, binds the views to it by
 * tag, then tries an automatic login with the account and password passed in the intent. Login
 * runs as two worker-thread stages. A loginTag request is followed by onLoginResult, which reads
 * loginResponse and on error 0 starts a tokenTag request. onAccessTokenVerified then checks
 * verifyResponse and the token before handing sdkLoginResult to LoginManager.finishLogin. loading
 * and the loader's visibility are set together around each stage. A 1002 result from a child
 * screen refills the fields and starts the same login.
 */
package com.velnotro.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.model.ClassDef;
import com.velnotro.model.LoadView;
import com.velnotro.model.LoginManager;
import com.velnotro.model.MethodDef;

public class WayiLoginActivity extends Activity {

	/**
	 * Tags 101 and 102 pick the worker thread's stage, and 201, 203 and 204 label the views for
	 * the shared click listener.
	 */
	private final int loginTag = 101;
	private final int tokenTag = 102;
	private final int loginButtonTag = 201;
	private final int problemTag = 204;
	private final int registerTag = 203;
	
	String appId;
	String appSecret;
	
	private View.OnClickListener clickListener;	
	
	EditText accountEdit;
	EditText passwordEdit;
	private TextView loginProblemText;
	private TextView registerText;
	private Button loginButton;
	LoadView loadView;
	
	private String account;
	private String password;
	
	/**
	 * True while a worker stage runs, and always set together with showing loadView.
	 */
	boolean loading;
	
	ClassDef.Result loginResponse;
	ClassDef.Result verifyResponse;
	/**
	 * Its accessToken must be non-null by the time onAccessTokenVerified runs, because equals is
	 * called on it.
	 */
	ClassDef.LoginResult sdkLoginResult = new ClassDef.LoginResult();
	
	/**
	 * Needs bindViews first because it writes into the edit fields. Without both credential extras
	 * the form stays empty, and with no network the fields are filled but no login starts.
	 */
	private void startAutoLogin()
	{
		Bundle extras = getIntent().getExtras();
		appId = extras.getString("appID");
		appSecret = extras.getString("appSecret");
		if(appId == null || appSecret == null)
		{
			Log.e("error", "appID or appSecret is null.");
			Toast.makeText(WayiLoginActivity.this, getString(StringRes.parameter_incorrect),Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		account = extras.getString("account");
		password = extras.getString("password");
		
		if(account == null || password == null)
			return;
		
		accountEdit.setText(account);
		passwordEdit.setText(password);
		
		if(!MethodDef.checkNetwork(this))
			return;
		
		loadView.setVisibility(View.VISIBLE);
		
		// Blank values, such as a single space, clear both fields and hide the loader instead of
		// starting login.
		if(isBlank(accountEdit.getText().toString()) || isBlank(passwordEdit.getText().toString()))
		{
			accountEdit.setText("");
			passwordEdit.setText("");
			loadView.setVisibility(View.GONE);
		}
		else
		{
			loading = true;
			new WayiLoginThread(this, loginTag).start();
		}
	}	
	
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
	    
    private void bindViews()
    {
    	// The display scale is read before setContentView, and the click listener must already
    	// exist because it is attached below.
    	MethodDef.DisplayScale displayScale = MethodDef.getDisplayScale(this);
    	
		setContentView(LayoutRes.wayi_login_activity);
		accountEdit = (EditText)findViewById(IdRes.etAccount);	
		passwordEdit = (EditText)findViewById(IdRes.etPassword);
		loginButton = (Button)findViewById(IdRes.btnLogin);		
		loginButton.setTag(loginButtonTag);
		loginButton.setOnClickListener(clickListener);
		loginProblemText = (TextView)findViewById(IdRes.tvLoginProblem);
		loginProblemText.setTag(problemTag);
		loginProblemText.setOnClickListener(clickListener);
		registerText = (TextView)findViewById(IdRes.tvRegister);
		registerText.setTag(registerTag);
		registerText.setOnClickListener(clickListener);
		
		loadView = (LoadView)findViewById(IdRes.login_loadView);
		loadView.setText(getString(StringRes.login));
		
		MethodDef.setDisplayScale(333f, 65f, accountEdit, displayScale);
		MethodDef.setDisplayScale(333f, 65f, passwordEdit, displayScale);
		MethodDef.setDisplayScale(333f, 65f, loginButton, displayScale);
    }
    
    private void initClickListeners()
    {
    	clickListener = new WayiLoginClickListener(this);
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if(resultCode == RESULT_OK)
		{
			switch (requestCode) 
			{   
				case 1002:
				{   					
					account = data.getExtras().getString("account");
					password = data.getExtras().getString("password");
					
					// If either credential is missing, the account falls back to the stored pid,
					// which the password step saves as the phone number, and the password field
					// keeps its current text.
					if(account == null || password == null)
					{
						SharedPreferences preferences = getSharedPreferences("LoginInfo_" + appId, MODE_PRIVATE);
					 	account = preferences.getString("pid", "");
					}
					else
					{
						passwordEdit.setText(password);
					}
					accountEdit.setText(account);
					
					if(account == null || !MethodDef.checkNetwork(this))
					{
						return;
					}
					
					loadView.setVisibility(View.VISIBLE);
					
					// A blank account or password stops here, clearing only the blank field and
					// hiding the loader.
					if(isBlank(accountEdit.getText().toString()))
					{
						accountEdit.setText("");
						loadView.setVisibility(View.GONE);
					}
					else if(isBlank(passwordEdit.getText().toString()))
					{
						passwordEdit.setText("");
						loadView.setVisibility(View.GONE);
					}
					else 
					{
						loading = true;
						new WayiLoginThread(this, loginTag).start();
					}
					break;
				}
				default:
				{   
					break;
				}
			}
		}
	}    
    
    Handler handler = new WayiLoginHandler(this);
    
    final void onLoginResult()
    {
    	loadView.setVisibility(View.GONE);
		loading = false;
		
		// Error 0 means the credentials were accepted, so the loader is shown again for the token
		// stage. Any other value shows the server's message.
		if(loginResponse.error == 0)
		{
			loadView.setVisibility(View.VISIBLE);
			loading = true;
			new WayiLoginThread(this, tokenTag).start();
		}
		else
		{
			MethodDef.displayAlert(WayiLoginActivity.this, "登入失敗", loginResponse.errorMessage, getString(StringRes.back), null);
		}
    }
    
    final void onAccessTokenVerified()
    {
    	loadView.setVisibility(View.GONE);
    	loading = false;
		
		// An empty access token fails the login even when the status is 1; success needs both a
		// token and status 1.
		if(sdkLoginResult.accessToken.equals("") || verifyResponse.status != 1)
		{
			sdkLoginResult.isLogin = false;
			Log.d("verifyAccessToken", verifyResponse.code + " " + verifyResponse.message);
			MethodDef.displayAlert(WayiLoginActivity.this, "登入失敗", verifyResponse.message, getString(StringRes.back), null);
		}
		else
		{
			// Drops the response and clears the password field before handing the result to
			// LoginManager.
			verifyResponse = null;
			
			passwordEdit.setText("");
			LoginManager.finishLogin(this, appId, sdkLoginResult);
		}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the listener must exist before bindViews attaches it, and the views must
        // exist before auto-login fills them.
        initClickListeners();
        bindViews();
        startAutoLogin();  
    }   


  
}
