/*
 * Entry activity of the login flow. onCreate first reads the app id and secret from the intent
 * into static fields that other classes read. For sdkType 1 it starts a background thread behind a
 * progress dialog, and for sdkType 2 it finishes login straight away with a fresh result. In every
 * case it then builds the button screen and gives each button its own listener. A 1002 result
 * carrying account and password starts the account login, whose 1001 result becomes a logged-in
 * LoginResult passed to LoginManager.finishLogin. The back key also finishes login, using the
 * result saved for this app.
 */
package com.velnotro.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velnotro.DrawableRes;
import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.MiscRes;
import com.velnotro.StringRes;
import com.velnotro.model.CallbackListener;
import com.velnotro.model.ClassDef;
import com.velnotro.model.LoginLauncher;
import com.velnotro.model.LoginManager;
import com.velnotro.model.MethodDef;

public class StartActivity extends Activity {

	
	/**
	 * Static values read in setupViews, so they only affect a start activity created after they
	 * are set. By default quick login shows and the Google row is hidden.
	 */
	public static int quickLoginVisibility = View.VISIBLE;
	public static int googleLoginVisibility = View.GONE;

    /**
     * Static so listeners such as QuickLoginListener can read them. Each start activity that gets
     * past the null check overwrites them.
     */
    public static String appId;
    public static String appSecret;
    
    ProgressDialog progressDialog;
    /**
     * Replaced by the stored result when back is pressed, and by a fresh result for sdkType 2.
     */
    ClassDef.LoginResult loginResult = new ClassDef.LoginResult();
    
    private MethodDef.DisplayScale displayScale;
    
    private Button wayiLoginButton;
    private Button facebookLoginButton;
    private Button googleLoginButton;
    private LinearLayout googleLoginLayout;
    private Button quickLoginButton;
    private ImageView logoView;
    
    private void dispatchLogin() 
    {
    	Bundle extras = getIntent().getExtras();
    	appId = extras.getString("appID");
    	appSecret = extras.getString("appSecret");
		if(appId == null || appSecret == null)
		{
			Log.e("error", "appID or appSecret is null.");
			Toast.makeText(StartActivity.this, getString(StringRes.parameter_incorrect),Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
    	// A missing sdkType defaults to -1, which matches no case, so only the button screen is
    	// shown.
    	switch(extras.getInt("sdkType", -1))
    	{
    		case 1:
    			progressDialog = new ProgressDialog(this);
    	        progressDialog.setIndeterminate(true);
    	        progressDialog.setIndeterminateDrawable(getResources().getDrawable(DrawableRes.progress_dialog_icon_drawable_animation));
    	        progressDialog.setMessage(getString(StringRes.please_wait));
    	        progressDialog.show();		
    	        
    	        StartActivityThread startActivityThread = new StartActivityThread(this);
   			 	startActivityThread.start();
    			break;
    		case 2:
    			loginResult = new ClassDef.LoginResult();
    			LoginManager.finishLogin(this, appId, loginResult);   			
    			break;
    	}    	
    }	

    private void setupViews()
    {
		setContentView(LayoutRes.start_activity);
		displayScale = MethodDef.getDisplayScale(this);
		
		wayiLoginButton = (Button) findViewById(IdRes.btnWayiLogin);
		facebookLoginButton = (Button) findViewById(IdRes.btnFacebookLogin);
		googleLoginButton = (Button) findViewById(IdRes.btnGoogleLogin);
		googleLoginLayout = (LinearLayout)findViewById(IdRes.lltGoogleLogin);
		// Visibility comes from the static fields at this moment, so later changes do not affect
		// this screen.
		googleLoginLayout.setVisibility(googleLoginVisibility);
		quickLoginButton = (Button) findViewById(IdRes.btnQuickLogin);
		quickLoginButton.setVisibility(quickLoginVisibility);
		logoView = (ImageView)findViewById(IdRes.ivLogo);
		
		MethodDef.setDisplayScale(105f, 105f, wayiLoginButton, displayScale);
		MethodDef.setDisplayScale(105f, 105f, facebookLoginButton, displayScale);
		MethodDef.setDisplayScale(105f, 105f, googleLoginButton, displayScale);
		MethodDef.setDisplayScale(333f, 65f, quickLoginButton, displayScale);
		MethodDef.setDisplayScale(347f, 317f, logoView, displayScale);
    }
    
    private void bindClickListeners()
    {
		wayiLoginButton.setOnClickListener(new StartLoginClickListener(this));
		facebookLoginButton.setOnClickListener(new StartOpenIdClickListener(this));
		googleLoginButton.setOnClickListener(new StartGoogleClickListener(this));
		quickLoginButton.setOnClickListener(new QuickLoginListener(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only successful results are handled.
		if(resultCode == RESULT_OK)
		{
			switch (requestCode) 
			{   
				case 1001:
				{   
					ClassDef.LoginResult result = new ClassDef.LoginResult();
					// Builds a logged-in result from the returned extras. getInt gives 0 for
					// loginType if that extra is absent.
					result.pid = data.getExtras().getString("pid");
					result.uid = data.getExtras().getString("uid");
					result.accessToken = data.getExtras().getString("accessToken");
					result.isLogin = true;
					result.loginType = data.getExtras().getInt("loginType");
					LoginManager.finishLogin(this, appId, result);
					break;
				}
				case 1002:
				{   
					Bundle resultData = data.getExtras();
					String account = resultData.getString("account");
					String password = resultData.getString("password");
					// Sends the returned credentials into account login under request code 1001,
					// so its result arrives in the case above.
					LoginLauncher.startWayiLogin(this, appId, appSecret, account, password, 1001);
					break;
				}
				default:
				{   
					break;
				}
			}
		}	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // Order matters: setupViews finds the buttons that bindClickListeners then uses, and
        // dispatchLogin has already set the static app id by the time any listener reads it.
        dispatchLogin();
        setupViews();
        bindClickListeners();
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MiscRes.wayi_sdk, menu);
        return true;
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent e)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Any registered back callback runs first, then login is finished with the result
			// LoginManager has stored for this app.
			if(CallbackListener.onBackClickListener != null)
			{
				CallbackListener.onBackClickListener.onClick();
			}
			loginResult = LoginManager.loadLoginResult(this, appId);
			LoginManager.finishLogin(this, appId, loginResult);							
		}
		// Reports every key as unhandled, and super.onKeyDown is never called.
		return false;
	}    
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item){
		super.onOptionsItemSelected(item);		
		
		
		int id = item.getItemId();
		// Shows the version string in a message dialog. Every menu item, matched or not, returns
		// true.
		if(id == IdRes.about_wayi_sdk){
			MethodDef.showMsgDialog(this, "", "登入器版本:" + "2.3.140325", "確定");			
		}
		return true;			
	}
}
