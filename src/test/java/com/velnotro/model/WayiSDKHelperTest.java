/*
 * Tests the WayiSDKHelper facade and ShopLauncher from a plain host activity. Each call must start
 * the right screen with the right request code and extras. Results handed back through
 * onActivityResult must reach the listener as a signed LoginResult, which getLoginResult then
 * returns. The screens it starts are built from their recorded intents and driven against
 * MemberServer, whose recorded CRM cases and purchases are read back to check values and field
 * order.
 */
package com.velnotro.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.velnotro.IdRes;
import com.velnotro.SdkBase;
import com.velnotro.api.JNIInterface;
import com.velnotro.api.ShopLauncher;
import com.velnotro.billing.WayiBillingActivity;
import com.velnotro.customer.CustomerServiceView;
import com.velnotro.login.BindingAccountActivity;
import com.velnotro.login.StartActivity;
import com.velnotro.login.WayiLoginActivity;
import com.velnotro.model.ClassDef.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.MemberServer;

@RunWith(stubs.HostRunner.class)
public class WayiSDKHelperTest extends SdkBase {
	/**
	 * These fields are initialised for each test instance, so every test gets a new host, a new
	 * result list and a new helper. finished::add is the listener that collects each completed
	 * login.
	 */
	final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
	final List<LoginResult> finished = new ArrayList<LoginResult>();
	final WayiSDKHelper helper = new WayiSDKHelper(host, APP, SECRET, finished::add);

	static void install(Activity a, String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = pkg;
		// Robolectric's package manager reports only packages installed this way. The shop and
		// LINE tests use this to switch from the fallback to the installed app.
		shadowOf(a.getPackageManager()).installPackage(p);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The facade opens each screen and turns a returned login into a signed, saved result. */
	@Test
	public void helperSavesTheSignedLogin() throws Exception {
		helper.login();
		// login sends sdkType 1 and accountChange sends 8, both with request code 1001.
		assertEquals(1, next(host, StartActivity.class, 1001).getIntExtra("sdkType", 0));
		helper.accountChange();
		assertEquals(8, next(host, StartActivity.class, 1001).getIntExtra("sdkType", 0));
		helper.bindingAccount();
		// bindingAccount uses request code 1003, and the result below is delivered under that
		// code.
		next(host, BindingAccountActivity.class, 1003);

		MemberServer.Member m = member("0933000001");
		// A real login against MemberServer supplies the result intent. The test hands it to the
		// helper as though the binding screen had returned it.
		WayiLoginActivity w = open(app(WayiLoginActivity.class).putExtra("account", m.account).putExtra("password", "abc12345"));
		await(w::isFinishing);
		helper.onActivityResult(1003, Activity.RESULT_OK, shadowOf(w).getResultIntent());
		// The listener is called later, not during onActivityResult, so the test waits for exactly
		// one result.
		await(() -> finished.size() == 1);
		LoginResult r = finished.get(0);
		assertEquals(m.pid, r.pid);
		// Because it was delivered under 1003, the result is flagged as a binding.
		assertTrue(r.isBinding);
		// unixTime must be seconds near the present. A millisecond value would be about 1000 times
		// larger and fail.
		assertTrue(Math.abs(Long.parseLong(r.unixTime) - System.currentTimeMillis() / 1000) < 60);
		// The sign is recomputed from the same result and secret, so any field changed after
		// signing would fail this check.
		assertEquals(JNIInterface.getSign(r, SECRET), r.sign);
		// dialog() is the latest dialog Robolectric saw, so this checks that any dialog shown
		// during the login has closed.
		assertFalse(dialog().isShowing());

		// Matching token and sign show that the signed result itself was saved.
		LoginResult saved = helper.getLoginResult();
		assertTrue(saved.isLogin);
		assertEquals(r.accessToken, saved.accessToken);
		assertEquals(r.sign, saved.sign);
		helper.logout();
		// After logout the saved result reports isLogin false rather than being null.
		assertFalse(helper.getLoginResult().isLogin);
	}

	/** The account settings dialog binds, changes account and closes. */
	@Test
	public void accountSettingsDialog() {
		WayiSDKHelper.accountSettings(host);
		// The static call gets only the activity, yet the binding intent must still carry SECRET.
		dialog().findViewById(IdRes.btnBindingAccount).performClick();
		assertFalse(dialog().isShowing());
		assertEquals(SECRET, next(host, BindingAccountActivity.class, 1003).getStringExtra("appSecret"));
		helper.accountSettings();
		dialog().findViewById(IdRes.btnChangeAccount).performClick();
		assertEquals(8, next(host, StartActivity.class, 1001).getIntExtra("sdkType", 0));
		helper.accountSettings();
		dialog().findViewById(IdRes.btnClose).performClick();
		assertFalse(dialog().isShowing());
		// Close starts nothing, and the earlier next() calls have already taken the intents queued
		// before it.
		assertNull(shadowOf(host).peekNextStartedActivityForResult());
	}

	/** A member's customer-service form reaches the CRM; a guest gets the settings dialog instead. */
	@Test
	public void customerServiceFormReachesTheCrm() throws Exception {
		// A QUICK_LOGIN session gets the account settings dialog instead of the form.
		saveLogin("0933000002", ClassDef.LoginResult.QUICK_LOGIN);
		helper.customerService("FK-01");
		assertTrue(dialog().isShowing());
		assertNull(shadowOf(host).peekNextStartedActivityForResult());

		LoginResult r = saveLogin("0933000002", 1);
		helper.customerService("FK-01");
		Intent form = next(host, CustomerServiceView.class, -1);
		CustomerServiceView v = open(form);
		click(v, IdRes.btnConfirm);
		// An empty form is refused with a toast before any request is sent.
		assertEquals("請填寫所有欄位", ShadowToast.getTextOfLatestToast());
		String[] fields = { "Ann", "0911222333", "ann@mail.test", "Hero", "道具不見了" };
		int[] ids = { IdRes.etName, IdRes.etPhone, IdRes.etMail, IdRes.etRoleID, IdRes.etQuestion };
		for (int i = 0; i < ids.length; i++)
			type(v, ids[i], fields[i]);
		click(v, IdRes.btnConfirm);
		await(v::isFinishing);
		List<Map<String, String>> cases = MemberServer.crmCases();
		Map<String, String> c = cases.get(cases.size() - 1);
		// MemberServer stores the posted fields in a LinkedHashMap in arrival order. Its values
		// must therefore be pid, name, phone, mail, game number, role and question, in that order.
		assertEquals(Arrays.asList(r.pid, "Ann", "0911222333", "ann@mail.test", "FK-01", "Hero", "道具不見了"), new ArrayList<String>(c.values()));
		// The toast repeats MemberServer's MESSAGE text, whose case number is the count of
		// recorded cases.
		assertEquals("Case " + cases.size() + " received for " + r.pid + " from Ann", ShadowToast.getTextOfLatestToast());

		helper.logout();
		// With no login, the same form intent makes the screen close at once.
		assertTrue(((Activity) open(form)).isFinishing());
	}

	/** Billing opens the page with the member's token and closes on the close URL or Back. */
	@Test
	public void billingPageClosesOnTheCloseUrl() throws Exception {
		LoginResult r = saveLogin("0933000003", 1);
		helper.wayiBilling("&pay=P-9");
		Intent i = next(host, WayiBillingActivity.class, -1);
		WayiBillingActivity b = open(i);
		WebView web = (WebView) b.findViewById(IdRes.webView);
		// The page URL is the API path plus /currency/mobile with the token and app id. The extra
		// argument is appended as given, including its leading &.
		assertEquals(api + "/currency/mobile?access_token=" + r.accessToken + "&appid=" + APP + "&pay=P-9", shadowOf(web).getLastLoadedUrl());
		// A page under /currency/mobile other than close_webview leaves the activity open. The
		// close_webview URL finishes it as soon as the page starts.
		shadowOf(web).getWebViewClient().onPageStarted(web, api + "/currency/mobile", null);
		assertFalse(b.isFinishing());
		shadowOf(web).getWebViewClient().onPageStarted(web, api + "/currency/mobile/close_webview?type=android", null);
		assertTrue(b.isFinishing());
		// A fresh activity from the same intent checks that Back also finishes it.
		b = open(i);
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(b.isFinishing());
	}

	/** Without the shop app each launch falls back to the SDK's own screens; with it, to the shop. */
	@Test
	public void shopLauncherFallsBackToTheSdk() {
		// With no shop package installed, each call falls back. launchShop goes to StartActivity
		// 1001 with sdkType 1, and launchShopForResult keeps the caller's code with sdkType 2. The
		// token call goes to billing with the extra arguments, and the game call goes to customer
		// service with the game number.
		ShopLauncher.launchShop(host, APP, SECRET);
		assertEquals(1, next(host, StartActivity.class, 1001).getIntExtra("sdkType", 0));
		ShopLauncher.launchShopForResult(host, APP, SECRET, 77);
		assertEquals(2, next(host, StartActivity.class, 77).getIntExtra("sdkType", 0));
		ShopLauncher.launchShopWithToken(host, APP, "tok", "&pid=1");
		assertEquals("&pid=1", next(host, WayiBillingActivity.class, -1).getStringExtra("otherArgument"));
		ShopLauncher.launchShopWithGame(host, APP, "FK-02");
		assertEquals("FK-02", next(host, CustomerServiceView.class, -1).getStringExtra("gameNo"));

		install(host, ShopLauncher.shopPackage);
		// Test mode is set through a static method, so it is reset in finally to keep a failure
		// from carrying it into later tests.
		ShopLauncher.setTestMode(true);
		try {
			ShopLauncher.launchShopForResult(host, APP, SECRET, 78);
			IntentForResult shop = shadowOf(host).getNextStartedActivityForResult();
			// With the package installed, the intent targets the shop activity and keeps request
			// code 78 and sdkType 2.
			assertEquals(ShopLauncher.shopActivity, shop.intent.getComponent().getClassName());
			assertEquals(78, shop.requestCode);
			assertEquals(2, shop.intent.getIntExtra("sdkType", 0));
		} finally {
			ShopLauncher.setTestMode(false);
		}
	}

	/** addBillingLog hands its eleven values to the purchase log in order. */
	@Test
	public void billingLogReachesTheServer() {
		// The first value is a login token for a new member, because /currency/log/iap records a
		// purchase only for an issued token and otherwise answers invalid_token.
		String[] v = { loginToken("0933000007"), "google", "gem_100", "100 gems", "30", "GPA.7", "1700000000", "10001", APP, "ok", "0" };
		assertEquals(1, WayiSDKHelper.addBillingLog(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10]).status);
		List<Map<String, String>> log = MemberServer.purchases();
		// The logged map keeps arrival order, so equality with v checks both the values and the
		// order of the eleven parameters.
		assertEquals(Arrays.asList(v), new ArrayList<String>(log.get(log.size() - 1).values()));
	}

	/** Without LINE the store page opens; with LINE the message goes to its chat picker. */
	@Test
	public void lineRequestGoesToLineOrItsStorePage() {
		helper.sendLineRequestDialog("來玩吧");
		// Without LINE installed, the intent is a market link to LINE's package.
		assertEquals("market://details?id=jp.naver.line.android", shadowOf(host).getNextStartedActivityForResult().intent.getDataString());
		install(host, "jp.naver.line.android");
		helper.sendLineRequestDialog("來玩吧");
		Intent send = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// With LINE installed, an ACTION_SEND goes straight to its chat picker with the message as
		// EXTRA_TEXT.
		assertEquals("jp.naver.line.android.activity.selectchat.SelectChatActivity", send.getComponent().getClassName());
		assertEquals("來玩吧", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
