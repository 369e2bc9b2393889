/*
 * Shows an account-binding screen with login and register buttons, and carries the member login
 * through two chained activity results. onCreate reads appID and appSecret from the launching
 * intent, inflates the layout and scales the buttons, then attaches one listener per button, each
 * built with this activity. A RESULT_OK under request code 1002 supplies an account and password
 * that go to LoginLauncher with request code 1003. The 1003 result is turned into a LoginResult
 * that LoginManager saves and then hands back.
 */
package com.velnotro.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.model.ClassDef.LoginResult;
import com.velnotro.model.LoginLauncher;
import com.velnotro.model.LoginManager;
import com.velnotro.model.MethodDef;

/**
 * ■BindingAccountActivity.java
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 * 游戏绑定警示Activity Controller.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class BindingAccountActivity extends Activity {

  /* public static variable */

  public static int hiddenVisibility = View.GONE; //隱藏《佈局物件》的值.

  /* private variable */

  //對外參數
  String appId;     //API識別碼
  /**
   * appId and appSecret are package-private, so other classes in this package can read them once
   * readIntentParams has filled them. Both are passed on to the login call in onActivityResult.
   */
  String appSecret; //驗證金鑰

  //佈局物件
  private Button wayiLoginButton;  //会员登入
  private Button facebookLoginButton; //Facebook登入
  private Button googleLoginButton; //Google+登入
  private LinearLayout googleLoginLayout; //Google+登入佈局
  private Button registerButton; //立即免費註冊

  //呈現比例
  private MethodDef.DisplayScale displayScale;


  /*佈局初始化============================================*/

  /**
   * 讀取呼叫時所傳入的值.
   */
  private void readIntentParams() {

    Intent intent = getIntent(); //取得 Intent物件 .
    Bundle bundle = intent.getExtras(); //取得意向內容 .

    //取得《API ID》與《驗證碼
    appId     = bundle.getString("appID");
    appSecret = bundle.getString("appSecret");

    //《API ID》與《驗證碼》
    if(appId == null || appSecret == null) {
      // Both extras must be present. If either is missing, it is logged, reported with a long
      // toast, and the activity is asked to close.
      Log.e("error", "appID or appSecret is null.");
      Toast.makeText(this, getString(StringRes.parameter_incorrect), Toast.LENGTH_LONG).show();
      finish(); //關閉此《Activity》.
    }
  }

  /**
   * 初始化佈局.
   */
  private void initViews() {

    //令《content》顯示於此畫面.
    setContentView(LayoutRes.activity_binding_account);

    //組件初始化設定【會員登入】.
    this.wayiLoginButton = (Button)findViewById(IdRes.btnWayiLogin);

    //組件初始化設定【Facebook登入】.
    this.facebookLoginButton = (Button)findViewById(IdRes.btnFacebookLogin);

    //組件初始化設定【Google+登入】.
    this.googleLoginButton = (Button)findViewById(IdRes.btnGoogleLogin);
    this.googleLoginLayout  = (LinearLayout)findViewById(IdRes.lltGoogleLogin);
    // The whole row takes hiddenVisibility, not just the button, so under the default View.GONE
    // the Google+ entry takes up no space.
    this.googleLoginLayout.setVisibility(hiddenVisibility); //隱藏Google+登入佈局.

    //組件初始化設定【立即免費註冊】.
    this.registerButton  = (Button)findViewById(IdRes.btnRegister);

    //取得目前裝置之解析度.
    this.displayScale = MethodDef.getDisplayScale(this);

    //呈現比例調整【會員登入】.
    MethodDef.setDisplayScale(105f, 105f, wayiLoginButton, this.displayScale);

    //呈現比例調整【Facebook登入】.
    MethodDef.setDisplayScale(105f, 105f, facebookLoginButton, this.displayScale);

    //呈現比例調整【Google+登入】.
    MethodDef.setDisplayScale(105f, 105f, googleLoginButton, this.displayScale);

    //呈現比例調整【立即免費註冊】.
    MethodDef.setDisplayScale(333f, 65f, registerButton, this.displayScale);
  }

  /**
   * 註冊監聽.
   */
  private void bindListeners() {

    //註冊事件【會員登入】.
    this.wayiLoginButton.setOnClickListener(new BindingAccountFirstClickListener(this));

    //註冊事件【Facebook登入】.
    this.facebookLoginButton.setOnClickListener(new BindingAccountSecondClickListener(this));

    //註冊事件【Google+登入】.
    this.googleLoginButton.setOnClickListener(new BindingAccountThirdClickListener(this));

    //註冊事件【立即免費註冊】.
    this.registerButton.setOnClickListener(new BindingAccountRegisterClickListener(this));
  }

  /*核心邏輯==============================================*/

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    //如果成功.
    if (resultCode == Activity.RESULT_OK) {

      // Created for every RESULT_OK result but filled and used only in the 1003 case. Other
      // request codes fall through the switch with no effect, and so do results other than
      // RESULT_OK.
      LoginResult loginResult = new LoginResult();

      //依照不同的《requestCode》做出對應的處理.
      switch (requestCode) {

        //步骤一、会员登入.
        case 1002:

          // A 1002 result carries the entered account and password. Forwarding them with request
          // code 1003 makes the login's own result come back to this method in the next case.
          String account  = data.getExtras().getString("account");
          String password = data.getExtras().getString("password");
          LoginLauncher.startWayiLogin(this, appId, appSecret, account, password, 1003);
          break;

        //步骤二、登入完成，取得結果.
        case 1003:

          //取得登入結果資料.
          loginResult.pid         = data.getExtras().getString("pid");
          // pid, uid and accessToken are read with getString, so each stays null if the result
          // omits it.
          loginResult.uid         = data.getExtras().getString("uid");
          loginResult.accessToken = data.getExtras().getString("accessToken");
          loginResult.isLogin     = true;
          // getInt yields 0 when the extra is absent, so a missing loginType is stored as 0
          // instead of failing.
          loginResult.loginType   = data.getExtras().getInt("loginType");

          //保存登入結果.
          LoginManager.saveLoginResult(this, appId, loginResult);

          //交回登入結果.
          LoginManager.finishLogin(this, appId, loginResult);
          break;
      }
    }
  }

  /*繼承方法（主程式）=====================================*/

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // readIntentParams runs first so appId and appSecret are set before any button can be clicked.
    // bindListeners must follow initViews because the button fields are null until findViewById
    // assigns them.
    super.onCreate(savedInstanceState);

    //讀取呼叫時所傳入的值
    this.readIntentParams();

    //初始化佈局
    this.initViews();

    //註冊監聽
    this.bindListeners();
  }
}
