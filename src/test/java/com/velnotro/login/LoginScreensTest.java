/*
 * Walks the login screens in Robolectric, with the stub member server answering their network
 * calls. Screens open from intents built by SdkBase, clicks go to view IDs, and the next started
 * screen is checked by class and request code: 1001 for logins from the start screen, 1002 for
 * registration and 1003 for binding. A flow's outcome is the finishing screen's result intent. The
 * binding test feeds these back by hand through onActivityResult or receiveResult to chain the
 * screens as the game would. Logins saved through LoginManager change what StartActivity does when
 * it opens.
 */
package com.velnotro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.velnotro.IdRes;
import com.velnotro.SdkBase;
import com.velnotro.api.JNIInterface;
import com.velnotro.model.ClassDef.LoginResult;
import com.velnotro.model.LoginManager;
import com.velnotro.res.MainActivity;
import com.velnotro.res.R;
import com.velnotro.res.RString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.MemberServer;
import stubs.ShadowDirectorJNI;

@RunWith(stubs.HostRunner.class)
public class LoginScreensTest extends SdkBase {

	/**
	 * Each successful flow ends with the screen finishing under RESULT_OK. This helper asserts
	 * both before returning the extras, so calling it on a screen still open fails.
	 */
	static Intent result(Activity a) {
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return shadowOf(a).getResultIntent();
	}

	/** The start screen's buttons, quick login, Back with the saved result and the about item. */
	@Test
	public void startScreenOffersEachLogin() throws Exception {
		StartActivity s = open(app(StartActivity.class));
		click(s, IdRes.btnWayiLogin);
		// The member login screen gets the same app secret the start screen was given.
		assertEquals(SECRET, next(s, WayiLoginActivity.class, 1001).getStringExtra("appSecret"));
		click(s, IdRes.btnFacebookLogin);
		// loginType 1 selects the Facebook flow and 2 the Google flow in OpenIDLoginActivity.
		assertEquals(1, next(s, OpenIDLoginActivity.class, 1001).getIntExtra("loginType", 0));
		click(s, IdRes.btnGoogleLogin);
		assertEquals(2, next(s, OpenIDLoginActivity.class, 1001).getIntExtra("loginType", 0));
		shadowOf(s).clickMenuItem(IdRes.about_wayi_sdk);
		assertEquals("登入器版本:2.3.140325", alertMessage());

		// Quick login finishes within the click's idle, with no await, giving loginType 3 and
		// isLogin true.
		click(s, IdRes.btnQuickLogin);
		assertEquals(3, result(s).getIntExtra("loginType", 0));
		assertTrue(result(s).getBooleanExtra("isLogin", false));

		// With a login saved, Back on a fresh start screen returns that saved result as an OK
		// result.
		LoginResult saved = saveLogin("0911000001", 1);
		s = open(app(StartActivity.class));
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(saved.accessToken, result(s).getStringExtra("accessToken"));
	}

	/** With sdkType 1 the start screen passes on a saved login the server accepts; sdkType 2 returns an empty result. */
	@Test
	public void startScreenChecksTheSavedLogin() throws Exception {
		LoginResult saved = saveLogin("0911000002", 1);
		// With sdkType 1 the start screen checks the saved token with the server off the main
		// thread. The test therefore awaits finishing, then checks that the progress dialog was
		// dismissed.
		StartActivity s = open(app(StartActivity.class).putExtra("sdkType", 1));
		await(s::isFinishing);
		assertEquals(saved.pid, result(s).getStringExtra("pid"));
		assertFalse(s.progressDialog.isShowing());

		// With sdkType 2 the screen finishes at once with isLogin false and an empty pid, even
		// though a login is saved.
		s = open(app(StartActivity.class).putExtra("sdkType", 2));
		assertFalse(result(s).getBooleanExtra("isLogin", true));
		assertEquals("", result(s).getStringExtra("pid"));
	}

	/** checkLogin keeps a saved login only while the server accepts its token. */
	@Test
	public void refusedTokenIsNotLoggedIn() throws Exception {
		LoginResult saved = saveLogin("0911000003", 1);
		// Only the token is overwritten and pid and uid stay valid, so the refusal can come only
		// from the server's token check.
		saved.accessToken = "forged";
		LoginManager.saveLoginResult(ctx(), APP, saved);
		assertFalse(LoginManager.checkLogin(ctx(), APP).isLogin);

		StartActivity s = open(app(StartActivity.class).putExtra("sdkType", 1));
		// Once checking ends, the screen stays open: a refused token neither finishes it nor
		// passes the stale login on.
		await(() -> !s.progressDialog.isShowing());
		assertFalse(s.isFinishing());
	}

	/** A Facebook graph user logs in through openIdLogin as login type 2. */
	@Test
	public void facebookUserLogsIn() throws Exception {
		Session.setActiveSession(null);
		OpenIDLoginActivity a = open(intent(OpenIDLoginActivity.class, "appID", APP).putExtra("loginType", 1));
		GraphUser user = GraphObject.Factory.create(GraphUser.class);
		user.setId("fb-42");
		// Calls the graph callback directly with a user, skipping the Facebook login. The pid
		// becomes "facebook_" plus the user ID, and the screen opened with loginType 1 reports
		// loginType 2.
		new OpenIDGraphUserCallback(a).onCompleted(user, null);
		await(a::isFinishing);
		assertEquals(2, result(a).getIntExtra("loginType", 0));
		assertEquals("facebook_fb-42", result(a).getStringExtra("pid"));
		assertFalse(a.progressDialog.isShowing());
	}

	/** Typed and handed-over credentials log in; empty fields alert; each link opens its page. */
	@Test
	public void memberLoginReturnsTheMembersAppToken() throws Exception {
		MemberServer.Member m = member("0911000004");
		WayiLoginActivity w = open(app(WayiLoginActivity.class));
		// Empty fields are caught before any network call: the account is checked first, then the
		// password, each with its own alert.
		click(w, IdRes.btnLogin);
		assertEquals("請輸入帳號", alertMessage());
		type(w, IdRes.etAccount, m.account);
		click(w, IdRes.btnLogin);
		assertEquals("請輸入密碼", alertMessage());
		type(w, IdRes.etPassword, "abc12345");
		click(w, IdRes.btnLogin);
		await(w::isFinishing);
		Intent r = result(w);
		assertEquals(m.pid, r.getStringExtra("pid"));
		assertEquals(m.uid, r.getStringExtra("uid"));
		assertEquals(1, r.getIntExtra("loginType", 0));
		// The returned token maps back to the same member on the server, so it is one the server
		// really issued.
		assertEquals(m, MemberServer.member(r.getStringExtra("accessToken")));
		assertEquals("", text(w, IdRes.etPassword));

		// Account and password passed as extras make the screen log in on open, with no clicks.
		WayiLoginActivity auto = open(app(WayiLoginActivity.class).putExtra("account", m.account).putExtra("password", "abc12345"));
		await(auto::isFinishing);
		assertEquals(m.pid, result(auto).getStringExtra("pid"));

		WayiLoginActivity links = open(app(WayiLoginActivity.class));
		click(links, IdRes.tvRegister);
		assertEquals(APP, next(links, RegisterPhoneView.class, 1002).getStringExtra("appID"));
		click(links, IdRes.tvLoginProblem);
		// The login-problem link starts the contact page with request code -1.
		next(links, ContactCustomerService.class, -1);
	}

	/** Phase one (password) and phase two (app token, verification) each fail with an alert. */
	@Test
	public void eachLoginPhaseAlertsItsFailure() throws Exception {
		MemberServer.Member m = member("0911000005");
		WayiLoginActivity w = open(app(WayiLoginActivity.class));
		type(w, IdRes.etAccount, m.account);
		type(w, IdRes.etPassword, "wrong123");
		click(w, IdRes.btnLogin);
		// loading drops back to false once the password phase fails, and the load view is hidden
		// again alongside the alert.
		await(() -> !w.loading);
		assertEquals("密碼錯誤 (wrong password)", alertMessage());
		assertEquals(View.GONE, w.loadView.getVisibility());

		// The right password with the wrong secret passes phase one, where loginResponse.error is
		// 0. It then fails at verification, so the screen stays open and alerts the verify
		// message.
		WayiLoginActivity bad = open(intent(WayiLoginActivity.class, "appID", APP, "appSecret", "not-the-secret",
				"account", m.account, "password", "abc12345"));
		await(() -> bad.verifyResponse != null && !bad.loading);
		assertEquals(0, bad.loginResponse.error);
		assertEquals(0, bad.verifyResponse.status);
		assertFalse(bad.sdkLoginResult.isLogin);
		assertFalse(bad.isFinishing());
		assertEquals(bad.verifyResponse.message, alertMessage());
	}

	/** From the game after a quick login, binding offers each login under 1003 and hands the member's login back, signed and saved. */
	@Test
	public void bindingSavesTheBoundLogin() throws Exception {
		// MainActivity reads its app ID and secret from resources. Registering them with the stub
		// server lets the chained screens sign requests the server accepts.
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		String appId = game.getString(RString.app_id), secret = game.getString(R.string.app_secret);
		MemberServer.addApp(appId, secret);
		game.wayiOpenLoginUI();
		Intent start = next(game, StartActivity.class, 1001);
		StartActivity s = open(start);
		click(s, IdRes.btnQuickLogin);
		// Feeds the start screen's result back to the game, and the single ShadowDirectorJNI event
		// confirms the game handled it. Clearing the events afterwards lets the binding step be
		// counted from zero.
		shadowOf(game).receiveResult(start, Activity.RESULT_OK, result(s));
		await(() -> ShadowDirectorJNI.events.size() == 1);
		ShadowDirectorJNI.clear();
		game.wayiOpenBindingUI();
		Intent binding = next(game, BindingAccountActivity.class, 1003);
		BindingAccountActivity b = open(binding);
		click(b, IdRes.btnWayiLogin);
		next(b, WayiLoginActivity.class, 1003);
		click(b, IdRes.btnFacebookLogin);
		assertEquals(1, next(b, OpenIDLoginActivity.class, 1003).getIntExtra("loginType", 0));
		click(b, IdRes.btnGoogleLogin);
		assertEquals(2, next(b, OpenIDLoginActivity.class, 1003).getIntExtra("loginType", 0));
		click(b, IdRes.btnRegister);
		assertEquals(secret, next(b, RegisterPhoneView.class, 1002).getStringExtra("appSecret"));

		MemberServer.Member m = member("0911000006");
		// A 1002 result carrying account and password, as registration returns, makes the binding
		// screen start WayiLoginActivity under 1003 with those credentials, which logs in on open.
		b.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("account", m.account).putExtra("password", "abc12345"));
		WayiLoginActivity w = open(next(b, WayiLoginActivity.class, 1003));
		await(w::isFinishing);
		// The login result goes back into the binding screen, whose own result is then handed to
		// the game.
		b.onActivityResult(1003, Activity.RESULT_OK, result(w));
		shadowOf(game).receiveResult(binding, Activity.RESULT_OK, result(b));
		await(() -> ShadowDirectorJNI.events.size() == 1);
		LoginResult saved = LoginManager.loadLoginResult(b, appId);
		assertTrue(saved.isLogin && saved.isBinding);
		assertEquals(m.pid, saved.pid);
		assertEquals(1, saved.loginType);
		// The saved sign must equal JNIInterface.getSign computed over the saved result with the
		// app secret.
		assertEquals(JNIInterface.getSign(saved, secret), saved.sign);
		assertTrue(ShadowDirectorJNI.events.get(0).contains("WAYI_LOGIN_FINISHED"));
	}

	/** The contact page shows its address and number with full-width marks made plain. */
	@Test
	public void contactPageShowsPlainText() throws Exception {
		ContactCustomerService c = open(app(ContactCustomerService.class));
		assertEquals("客服信箱:service@example.com", text(c, IdRes.tvMail));
		assertEquals("客服電話:02-0000-0000", text(c, IdRes.tvPhone));
	}
}
