/*
 * Drives OpenIDLoginActivity against MemberServer for the Google, HD and Facebook login types.
 * Each test builds the activity with an app id and a login type. It then hands a finished page URL
 * to the activity's own WebViewClient and polls until the activity finishes. The result intent is
 * checked against the member that the returned token belongs to, and the result's loginType
 * differs from the launch type (2 gives 4, 3 gives 5). A return page without a user id, another
 * page, or an empty account must not produce a login.
 */
package com.velnotro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.velnotro.IdRes;
import com.velnotro.StringRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.MemberServer;

@RunWith(stubs.HostRunner.class)
public class OpenIDLoginActivityTest {
	String api;

	@Before
	public void start() {
		// Once the server runs, start returns the same API base on every call, so each test can
		// call it. Clearing the active Facebook session stops one test from seeing a session left
		// by an earlier one.
		api = MemberServer.start();
		Session.setActiveSession(null);
	}

	OpenIDLoginActivity open(int type) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OpenIDLoginActivity.class);
		// setup() runs create, start and resume, so the activity is already resumed when this
		// returns.
		return Robolectric.buildActivity(OpenIDLoginActivity.class, i.putExtra("appID", "app-open").putExtra("loginType", type)).setup().get();
	}

	/** Hands the finished page to the activity's own WebViewClient. */
	void page(OpenIDLoginActivity a, String url) {
		WebView web = a.findViewById(IdRes.webView);
		// Robolectric's WebView fetches no pages, so onPageFinished is called directly. Idling the
		// main looper then runs anything the callback posted.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Hands the page over and waits for the login thread's answer. */
	ShadowActivity redirect(OpenIDLoginActivity a, String url) throws Exception {
		page(a, url);
		// The test polls up to 200 times at 25 ms each, about 5 seconds, because the answer comes
		// from another thread. Each round idles the main looper so a posted result can finish the
		// activity. A timeout is not reported here; the caller's assertions then fail on the
		// result.
		for (int i = 0; i < 200 && !a.isFinishing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(a);
	}

	void assertLoggedIn(ShadowActivity s, String provider, String user, int type) {
		assertEquals(Activity.RESULT_OK, s.getResultCode());
		Intent r = s.getResultIntent();
		// The token is looked up in MemberServer, so the provider and account checks prove the
		// token was issued for the user that the URL named. An unknown token gives a null member
		// and a NullPointerException.
		MemberServer.Member m = MemberServer.member(r.getStringExtra("accessToken"));
		assertEquals(provider, m.logintype);
		assertEquals(user, m.account);
		assertEquals(m.uid, r.getStringExtra("uid"));
		assertEquals(type, r.getIntExtra("loginType", 0));
	}

	@Test
	public void googleRedirectWithIdentityLogsIn() throws Exception {
		// The identity is URL-encoded, and its id parameter, G-123, is what must become the Google
		// account.
		ShadowActivity s = redirect(open(2), OpenIDLoginActivity.GOOGLE_RETURN_URL + "?openid.mode=id_res&openid.identity="
				+ "https%3A%2F%2Fwww.google.com%2Faccounts%2Fo8%2Fid%3Fid%3DG-123&openid.sig=x");
		assertLoggedIn(s, "google", "G-123", 4);
	}

	@Test
	public void hdRedirectWithAccountLogsIn() throws Exception {
		// The account parameter, hd777, is the user, and MemberServer stores it under logintype
		// 941HD.
		ShadowActivity s = redirect(open(3), OpenIDLoginActivity.HD_RETURN_URL + "&account=hd777&flag=1");
		assertLoggedIn(s, "941HD", "hd777", 5);
	}

	@Test
	public void returnPageWithoutUserIdAndOtherPagesDoNotLogIn() throws Exception {
		OpenIDLoginActivity a = open(3);
		page(a, OpenIDLoginActivity.HD_RETURN_URL);
		page(a, api + "/currency/mobile/close_webview?type=android&account=hd777"); // not the page the login returns to
		// Nothing should finish here, so there is no condition to poll. A fixed 200 ms sleep gives
		// any login thread time to answer before the checks.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getResultIntent());
	}

	@Test
	public void emptyAccountIsRefusedByTheServer() throws Exception {
		OpenIDLoginActivity a = open(3);
		// MemberServer's openid_access_token refuses an empty uid with invalid_request, and the
		// activity must then finish with RESULT_CANCELED.
		ShadowActivity s = redirect(a, OpenIDLoginActivity.HD_RETURN_URL + "&account=&flag=1");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, s.getResultCode());
	}

	@Test
	public void facebookStartsTheSessionFlowWithTheAppId() {
		OpenIDLoginActivity a = open(1);
		Session session = Session.getActiveSession();
		assertEquals(SessionState.OPENING, session.getState());
		assertEquals(a.getString(StringRes.facebook_app_id), session.getApplicationId());
		// The session flow starts com.facebook.LoginActivity. Robolectric records it as the next
		// started activity rather than running it.
		assertEquals("com.facebook.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
