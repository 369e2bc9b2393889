package com.velnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velnotro.api.AccountApi;
import com.velnotro.model.ClassDef.LoginResult;
import com.velnotro.model.LoginManager;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.MemberServer;

/** Shared start for the member SDK tests: the member-server stand-in, one app, and small screen helpers. */
public abstract class SdkBase {
	/**
	 * The one app registered on the member server before every test.
	 */
	protected static final String APP = "app-1", SECRET = "secret-1";
	protected String api;

	@Before
	public void startServer() {
		// JUnit runs superclass @Before methods before a subclass's, so the server is up before a
		// test's own setup builds screens.
		api = MemberServer.start();
		MemberServer.addApp(APP, SECRET);
	}

	/** Lets worker threads answer and the main looper (with its clock) run until done holds. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms sleep plus 100 ms of looper time: about 5 s of wall clock
		// and 50 s of looper clock.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// A final check, so a condition met in the last round still passes.
		assertTrue("timed out", done.getAsBoolean());
	}

	protected static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	protected static Intent intent(Class<?> screen, String... kv) {
		Intent i = new Intent(ctx(), screen);
		// kv holds key,value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int k = 0; k < kv.length; k += 2)
			i.putExtra(kv[k], kv[k + 1]);
		return i;
	}

	/** The app's own extras. */
	protected static Intent app(Class<?> screen) {
		return intent(screen, "appID", APP, "appSecret", SECRET);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent i) throws Exception {
		// The class comes from the intent's component, so the intent must name one.
		return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	/** The next screen started (from any screen), checked against its class and request code. */
	protected static Intent next(Activity a, Class<?> screen, int requestCode) {
		// Each call consumes one recorded start; with none left, r is null and this throws.
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(screen.getName(), r.intent.getComponent().getClassName());
		assertEquals(requestCode, r.requestCode);
		return r.intent;
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idles so work the click queued has run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void press(int button) {
		alert().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String alertMessage() {
		// "" while no alert has been shown.
		return alert() == null ? "" : String.valueOf(shadowOf(alert()).getMessage());
	}

	/** Logs the account in at the server and saves the result, as a finished login does. */
	protected static LoginResult saveLogin(String account, int loginType) {
		MemberServer.Member m = member(account);
		LoginResult r = new LoginResult();
		r.isLogin = true;
		r.loginType = loginType;
		r.pid = m.pid;
		r.uid = m.uid;
		r.accessToken = loginToken(account);
		LoginManager.saveLoginResult(ctx(), APP, r);
		return r;
	}

	/** A login token the server issued to this member account. */
	protected static String loginToken(String account) {
		// Every account made by member uses the password "abc12345".
		return AccountApi.login(member(account).account, "abc12345").accessToken;
	}

	/** What a test runs offline. */
	protected interface Offline {
		void run() throws Exception;
	}

	/** Runs body with HTTPS sent through a proxy address where nothing listens, so Facebook's graph calls fail at once. */
	protected static void offline(Offline body) throws Exception {
		// Binds a free port and closes it, so connections to it are refused at once.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			body.run();
		} finally {
			// Cleared even when the body fails, so later tests connect directly.
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
	}

	protected static MemberServer.Member member(String account) {
		MemberServer.Member m = MemberServer.account(account);
		// Creates the account only when missing, so repeated calls give the same member.
		return m != null ? m : MemberServer.addAccount(account, "abc12345");
	}
}
