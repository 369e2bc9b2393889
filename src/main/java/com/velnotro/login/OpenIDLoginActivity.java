/*
 * Runs the third-party sign-in chosen by the loginType extra and hands the resulting provider user
 * id to a background login. onCreate checks appID and loginType, prepares a JavaScript-enabled
 * WebView and a progress dialog, then calls startLogin. The Facebook branch opens an SDK session
 * whose callback leads to onSessionStateChange, which requests the user's profile through
 * OpenIDGraphUserCallback. The web branches sign out of Facebook and load a sign-in page;
 * handleRedirectUrl takes the user id from the return URL, and prepareLogin starts
 * OpenIDLoginThread. Several fields are package-private, so same-package classes can reach them.
 */
package com.velnotro.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.velnotro.DrawableRes;
import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.api.JNIInterface;
import com.velnotro.model.ClassDef.LoginResult;
import com.velnotro.model.LoginManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * ■OpenIDLoginActivity.java
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 * OpenID登入Activity Controller.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class OpenIDLoginActivity extends Activity {

  /* public static variable */

  public static UiLifecycleHelper uiHelper; //呼叫 FB API處理 Session的物件
  /**
   * These are the values expected in the loginType intent extra. None of them is 0, which onCreate
   * treats as missing. They are separate from the LoginResult constants stored in
   * loginResult.loginType.
   */
  public static final int LOGIN_TYPE_FACEBOOK = 1; //Facebook登入
  public static final int LOGIN_TYPE_GOOGLE   = 2; //Google登入
  public static final int LOGIN_TYPE_941HD    = 3; //941HD登入

  /* private variable */

  //對外參數
  String    appId;     //API ID
  String    userId;    //會員ID
  String    provider;  //提供者
  private Bundle    savedState; //Bundle Object
  /**
   * The same callback object is given to the UiLifecycleHelper, to the restored or new Session and
   * to both open calls, so every Facebook state change reaches one handler.
   */
  private Session.StatusCallback sessionCallback = new OpenIDSessionCallback(this); //Session狀態變化Callback
  private int loginType; //登入方式

  //進度Dialog
  ProgressDialog   progressDialog;

  //佈局物件
  private WebView webView;

  //Login返回結果
  LoginResult loginResult = new LoginResult();

  //WebView事件處理
  private WebViewClient webViewClient;

  //登入完成後，返回的URL
  private String redirectUri = JNIInterface.getApiPath() + "/oauth/response_token";

  //941HD與 Google登入頁面完成後導回的網址，只在此取用戶ID
  static final String HD_RETURN_URL = "http://mapi.gamecenter.example/currency/mobile/close_webview?type=android";
  /**
   * Both return prefixes are compared after URL decoding. HD_RETURN_URL already contains a query,
   * which is why the account value appears behind "&account=".
   */
  static final String GOOGLE_RETURN_URL = "http://www.openid-portal.example/openid/default.aspx";

  /*內部方法==============================================*/

  /**
   * 登出Facebook
   */
  public static void logoutFacebook() {

    //取得目前存留 Session.
    Session session = Session.getActiveSession();

    //如果存留《Session》尚未登出.
    if(session != null && !session.isClosed()) {

      //清除存留之Session
      session.closeAndClearTokenInformation();
    }
  }

  /**
   * 第一階段登入，取得Session
   * @param   session    Session Object
   * @param   sessionState    Session狀態
   * @param   exception    Exception Object, 如果無錯則為null.
   */
  final void onSessionStateChange(Session session, SessionState sessionState, Exception exception) {

    //建立Session成功.
    if(sessionState.isOpened()) {

      // progressDialog is built in onCreate before startLogin, so it exists by the time the
      // session opens. States that are neither opened nor closed change nothing.
      progressDialog.setMessage(getString(StringRes.login));
      progressDialog.show(); //顯示進度Dialog.

      //取得Facebook用戶資料.
      Request.executeMeRequestAsync(session, new OpenIDGraphUserCallback(this));

    } else if(sessionState.isClosed()) { //Session已關閉.

      Log.i("onSessionStateChange", "Logged out...");

      //關閉此《Activity》.
      finish();
    }
  }

  /**
   * Stores provider and user id before the thread starts, so the thread sees both. Both web
   * branches of handleRedirectUrl call it.
   */
  final void prepareLogin(String provider, String userId) {

    //儲存資訊
    this.userId = userId;
    this.provider = provider;

    //啟動登入執行緒
    new OpenIDLoginThread(this).start();
  }

  /**
   * 取得重新導向連結，並依據不同的參數進行動作.
   * @param url 重新導向連結URL
   */
  final void handleRedirectUrl(String url) {

    // Decoding first lets encoded separators such as %26 match the literal markers. For example, a
    // decoded URL ending in "type=android&account=abc&x=1" splits to "abc&x=1", then to "abc". Any
    // other URL is left alone, so ordinary navigation continues.
    try {

      //進行網址解碼.
      String decodeUrl = URLDecoder.decode(url, "UTF-8");

      //如果是 941HD .
      if(decodeUrl.startsWith(HD_RETURN_URL) && decodeUrl.contains("&account=")) {

        webView.stopLoading();                     //停止顯示網頁
        String userId = decodeUrl.split("&account=")[1].split("&")[0];
        prepareLogin("941HD", userId);

      //如果是 Google+.
      } else if(decodeUrl.startsWith(GOOGLE_RETURN_URL) && decodeUrl.contains("&openid.identity=")) {

        webView.stopLoading();                     //停止顯示網頁
        // The identity value arrives as a full identifier URL, and removing the fixed prefix
        // leaves only its id parameter as the user id.
        String userId = decodeUrl.split("&openid.identity=")[1].split("&")[0].replace("https://www.google.com/accounts/o8/id?id=", "");
        prepareLogin("google", userId);
      }

    } catch (UnsupportedEncodingException e) {
      // Java requires every platform to support UTF-8, so this catch only satisfies the checked
      // exception.
      e.printStackTrace();
    }
  }

  /**
   * 開始進行登入程序.
   * @param   loginType Login類型
   */
  public void startLogin(int loginType) {

    //組合導向連結.
    String redirectIntent = JNIInterface.getApiPath() + "/oauth/authorize?client_id=" + appId +
        "&response_type=token&redirect_uri=" + redirectUri + "&logintype=" + loginType;

    //依照《LOGIN_TYPE》進行下一步.
    switch (loginType) {

      //使用 Facebook登入
      case LOGIN_TYPE_FACEBOOK:

        // uiHelper is static and is replaced on every Facebook start. Its onCreate receives the
        // bundle kept from this activity's onCreate.
        uiHelper = new UiLifecycleHelper(this, sessionCallback);
        uiHelper.onCreate(savedState);

        //設定《LoggingBehavior.INCLUDE_ACCESS_TOKENS》.
        Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

        //取得目前存留 Session.
        Session session = Session.getActiveSession();

        //如果存留 Session為 null，則建立新的 Session物件.
        if (session == null) {
          // Session lookup falls back in order: first the active session, then one restored from
          // the saved bundle, then a new one. Only a session obtained here is made active.
          if (savedState != null) {
            session = Session.restoreSession(this, null, sessionCallback, savedState);
          }

          if (session == null) {
            session = new Session(this);
          }

          //設定存留 Session.
          Session.setActiveSession(session);
        }

        //如果 Session狀態為已載入存取權限憑證.
        if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
          session.openForRead(new Session.OpenRequest(this).setCallback(sessionCallback));
        }

        //設定 LoginType.
        loginResult.loginType = LoginResult.FB_LOGIN;

        //進行與此 Session相關的登入程序.
        Session.openActiveSession(this, true, sessionCallback);

        break;

      //使用 Google登入
      case LOGIN_TYPE_GOOGLE:

        //進行 Facebook Logout動作.
        logoutFacebook();

        // Each branch records its LoginResult type before the sign-in begins, so the type is
        // already set when a redirect is handled.
        loginResult.loginType = LoginResult.GOOGLE_LOGIN;
        loadAuthPage("https://www.google.com/accounts/o8/ud?openid.mode=checkid_setup&openid.ns=http://specs.openid.net/auth/2.0&openid.claimed_id=http://specs.openid.net/auth/2.0/identifier_select&openid.identity=http://specs.openid.net/auth/2.0/identifier_select&openid.realm=" + GOOGLE_RETURN_URL + "&openid.ns.ax=http://openid.net/srv/ax/1.0&openid.ax.mode=fetch_request&openid.ax.required=email&openid.return_to=" + GOOGLE_RETURN_URL + "&openid.ax.type.firstname=http://axschema.org/namePerson/first&openid.ax.type.lastname=http://axschema.org/namePerson/last&openid.ax.type.email=http://axschema.org/contact/email");

        break;

      //使用 941HD登入
      case LOGIN_TYPE_941HD:

        //進行 Facebook Logout動作.
        logoutFacebook();

        loginResult.loginType = LoginResult.HD_LOGIN;

        loadAuthPage("https://m.941hd.com/login/ex-login.aspx?returnurl=" + HD_RETURN_URL);

        break;


    }
  }

  /**
   * 瀏覽登入頁面
   * @param url 顯示的Web Page URL
   */
  public void loadAuthPage(String url) {

    //清除快取
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);           //不使用快取
    // The cache mode, stored login state, WebView cache and history are all reset before loading,
    // so each sign-in fetches from the network with no earlier page to go back to.
    LoginManager.clearLoginState(this);
    webView.clearCache(true);
    webView.clearHistory();

    progressDialog.show(); //開啟進度條.

    //進行動作網址頁面
    webView.loadUrl(url);

    //實例化 Override WebViewClient物件，並設定事件.
    webViewClient = new OpenIDWebViewClient(this);
    webView.setWebViewClient(webViewClient);
  }

  /*繼承方法（主程式）=====================================*/

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Kept for startLogin, where the Facebook branch passes it to UiLifecycleHelper and
    // Session.restoreSession.
    savedState = savedInstanceState;

    //取得傳至《Intent》內容中的 API ID與 Login類型.
    Bundle bundle = this.getIntent().getExtras();
    appId     = bundle.getString("appID");
    // getInt returns 0 for an absent extra, so 0 stands for a missing login type. The return below
    // stops onCreate before any view or dialog is built.
    loginType = bundle.getInt("loginType", 0);

    //API ID與 Login類型 為 null.
    if(appId == null || loginType == 0) {
      Log.e("error", "appID or loginType is null.");
      Toast.makeText(this, getString(StringRes.parameter_incorrect), Toast.LENGTH_LONG).show();
      finish(); //關閉此《Activity》.
      return;
    }

    this.setContentView(LayoutRes.webview);

    webView = (WebView)this.findViewById(IdRes.webView);
    webView.getSettings().setJavaScriptEnabled(true);

    progressDialog = new ProgressDialog(this);
    progressDialog.setIndeterminate(true);
    progressDialog.setIndeterminateDrawable(getResources().getDrawable(DrawableRes.progress_dialog_icon_drawable_animation));
    progressDialog.setMessage(this.getString(StringRes.please_wait));

    //開始進行登入程序.
    this.startLogin(loginType);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    uiHelper.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    //參數錯誤時未建立進度Dialog.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
