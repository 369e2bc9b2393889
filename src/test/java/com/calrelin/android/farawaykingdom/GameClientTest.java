/*
 * Robolectric tests that drive the game activity through its real callbacks. They read what
 * reached the native engine from ShadowDirectorJNI's recorded calls and JSON events, and ad calls
 * from Ads. Each test starts from a freshly set-up activity, a cleared Facebook session and empty
 * recordings, so calls made during setup are not counted. Helpers idle the main looper, filter
 * events by name, build multi-pointer touches and fetch the latest dialog's text field. Tests that
 * involve other threads poll with await instead of idling once.
 */
package com.calrelin.android.farawaykingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calrelin.android.engine.SDCardManager;
import com.calrelin.android.engine.TextureUtil;
import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.google.android.gcm.GCMBaseIntentService;
import com.velnotro.SdkBase;
import com.velnotro.api.FacebookHelperTest;
import com.velnotro.login.StartActivity;
import com.velnotro.res.GCMIntentService;
import com.velnotro.res.MainActivity;
import com.velnotro.res.R;
import com.velnotro.res.RString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.Ads;
import stubs.MemberServer;
import stubs.ShadowDirectorJNI;

/** The game client's jobs through MainActivity as the game joins them, read from the engine stand-in; then rules and error paths. */
@RunWith(stubs.HostRunner.class)
public class GameClientTest extends SdkBase {
	Application app;
	ActivityController<MainActivity> game;
	MainActivity activity;

	@Before
	public void start() {
		app = RuntimeEnvironment.getApplication();
		// Clears any session a previous test left active, so Facebook tests start unopened.
		Session.setActiveSession(null);
		game = Robolectric.buildActivity(MainActivity.class).setup();
		activity = game.get();
		// Cleared after setup, so the create, start and resume calls made by setup() do not show
		// in later assertions.
		ShadowDirectorJNI.clear();
		Ads.clear();
	}

	static void idle() {
		// Runs every task queued on the main looper, such as handler messages and runOnUiThread
		// work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The values of the engine's platform events with this name, in order. */
	static List<String> events(String name) throws Exception {
		List<String> values = new ArrayList<>();
		// Copies to an array first, so the loop works on a snapshot while other threads may still
		// append.
		for (String event : ShadowDirectorJNI.events.toArray(new String[0]))
			if (new JSONObject(event).getString("event").equals(name))
				values.add(String.valueOf(new JSONObject(event).optJSONObject("value")));
		return values;
	}

	static MotionEvent touch(int action, int... xy) {
		// Arguments are x,y pairs, one per pointer, and pointer IDs equal their index; for
		// example, (ACTION_DOWN, 10, 200) is pointer 0 at (10, 200).
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = i;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	AlertDialog dialog() {
		// Idles first, because opening the dialog is posted to the handler rather than done inside
		// the call.
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static EditText input(AlertDialog d) {
		return (EditText) shadowOf(d).getView();
	}

	@Test
	public void lifecycleAndTwoFingerTouchReachTheEngine() throws Exception {
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof GLSurfaceView);
		game.pause().stop().restart().resume();
		// Puts pointer index 1 into the action, so the down and up that follow concern the second
		// finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 200));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 10, 200, 30, 300));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 201, 31, 301));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 11, 201, 31, 301));
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 12, 202));
		// Down and up report only the changed pointer, while move reports both; restart() runs
		// onRestart and then onStart.
		assertEquals(Arrays.asList("onPause()", "onStop()", "onRestart()", "onStart()", "onResume()",
				"onTouchDown(0, 10, 200)", "onTouchDown(1, 30, 300)", "onTouchMove(0, 11, 201)", "onTouchMove(1, 31, 301)",
				"onTouchUp(1, 31, 301)", "onTouchCancel(0, 12, 202)"), ShadowDirectorJNI.calls);
	}

	@Test
	public void nicknameDialogReportsTypedAndEmptyText() throws Exception {
		activity.openNicknameTextField("old");
		AlertDialog d = dialog();
		// The dialog opens prefilled with the text the engine passed.
		assertEquals("old", input(d).getText().toString());
		input(d).setText("Hero");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		activity.openNicknameTextField("");
		// Confirming an empty field still reports a nickname, as the empty string.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("{\"nickname\":\"Hero\"}", "{\"nickname\":\"\"}"), events("NICKNAME_TEXTINPUT_FINISHED"));
	}

	@Test
	public void couponReportsItsCodeCloseReportsNothingPasteFillsClipboard() throws Exception {
		activity.openCouponTextField("1234", "enter code");
		AlertDialog d = dialog();
		// The second argument shows as the hint. Confirming without typing reports the first
		// argument as the coupon code.
		assertEquals("enter code", input(d).getHint().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("{\"couponCode\":\"1234\"}"), events("COUPON_TEXTINPUT_FINISHED"));
		ShadowDirectorJNI.clear();
		activity.openRecommenderTextField("x");
		d = dialog();
		activity.closeTextField();
		idle();
		// A close from the engine dismisses the dialog without reporting its text.
		assertFalse(d.isShowing());
		assertTrue(ShadowDirectorJNI.events.isEmpty());
		activity.pasteIntoClipboard("invite-42");
		idle();
		assertEquals("invite-42", ((ClipboardManager) activity.getSystemService(ClipboardManager.class)).getText().toString());
	}

	@Test
	public void alarmsSetBySendNotificationPostTheirNotifications() throws Exception {
		long now = System.currentTimeMillis();
		activity.sendNotification("Farm", "Crops are ready", 60, 7, 1);
		activity.sendNotification("Castle", "Walls are built", 120, 8, 2);
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		assertEquals(2, alarms.getScheduledAlarms().size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// The window from 60000 to 125000 ms after now covers both the 60 s and the 120 s
			// alarm, with slack for test time.
			assertTrue(alarm.triggerAtTime >= now + 60000 && alarm.triggerAtTime <= now + 125000);
			alarms.fireAlarm(alarm);
		}
		idle();
		ShadowNotificationManager nm = shadowOf(activity.getSystemService(NotificationManager.class));
		// Notifications are posted under the tag given as notiID, 7 and 8 here.
		assertEquals("Crops are ready", nm.getNotification(7).extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Castle", nm.getNotification(8).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void pushRegistrationWritesGcmDataAndOnlyRemoteNotiIsShown() throws Exception {
		activity.processGCM();
		// processGCM starts the registration service, which the test then runs by hand.
		Intent registration = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
		ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class, registration).create();
		service.startCommand(0, 1);
		idle();
		String id = registration.getStringExtra("registration_id");
		// The registration ID is saved to the app's gcmData file as regID and is also sent to the
		// engine.
		JSONObject gcmData = new JSONObject(new String(Files.readAllBytes(new File(app.getFilesDir(), "gcmData").toPath())));
		assertEquals(id, gcmData.getString("regID"));
		assertEquals("{\"registrationID\":\"" + id + "\"}", events("GCM_REGISTERED").get(0));
		ShadowNotificationManager nm = shadowOf(activity.getSystemService(NotificationManager.class));
		Intent message = new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("remoteNickname", "FK");
		service.withIntent(message.putExtra("remoteNoti", "Your friend visited")).startCommand(0, 2);
		service.withIntent(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("gift", "1")).startCommand(0, 3);
		idle();
		// Both messages reach the engine, but only the one with remoteNoti posts a notification.
		assertEquals(1, nm.size());
		assertEquals(2, events("GCM_MESSAGE").size());
	}

	@Test
	public void accountFileIsWrittenReadAndDeleted() throws Exception {
		SDCardManager sd = new SDCardManager();
		sd.writeAccInfoFileToSDCard("uid=7;token=abc");
		assertEquals("uid=7;token=abc", sd.readAccInfoFileFromSDCard());
		sd.deleteAccInfoFromSDCard();
		// Once deleted, the file reads back as empty rather than failing.
		assertEquals("", sd.readAccInfoFileFromSDCard());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void textureSizesArePowersOfTwo() throws Exception {
		int[] wh = new int[4];
		// wh receives width, height, texture width and texture height.
		byte[] single = TextureUtil.createAlphaBitmapFromTextSingleline(activity, "Gold 120", 0, 24f, "sans", wh);
		assertTrue(wh[0] > 1 && wh[2] >= wh[0] && Integer.bitCount(wh[2]) == 1 && Integer.bitCount(wh[3]) == 1);
		// One alpha byte per texel: the buffer is texture width times texture height.
		assertEquals(wh[2] * wh[3], single.length);
		byte[] multi = TextureUtil.createAlphaBitmapFromTextMultiline(activity, "one\ntwo", 100, 0, 1, 20f, "sans", wh);
		assertEquals(100, wh[0]);
		// A 100-pixel wrap width rounds up to a 128-pixel texture.
		assertEquals(128, wh[2]);
		assertEquals(128 * wh[3], multi.length);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		byte[] image = TextureUtil.createRGBABitmapFromImage(activity, png.toByteArray(), wh, true);
		assertEquals(Arrays.toString(new int[] { 3, 5, 4, 8 }), Arrays.toString(wh));
		// A 3 x 5 image pads to 4 x 8 with four RGBA bytes per texel, which is 128 bytes.
		assertEquals(4 * 8 * 4, image.length);
		// makePowerOfTwo rounds up and keeps exact powers: 3 becomes 4, 5 becomes 8 and 65 becomes
		// 128, while 1, 2 and 64 stay the same.
		assertEquals(Arrays.asList(1, 2, 4, 8, 64, 128), Arrays.asList(TextureUtil.makePowerOfTwo(1), TextureUtil.makePowerOfTwo(2),
				TextureUtil.makePowerOfTwo(3), TextureUtil.makePowerOfTwo(5), TextureUtil.makePowerOfTwo(64), TextureUtil.makePowerOfTwo(65)));
	}

	@Test
	public void loginUiOpensStartScreenAndItsResultReachesTheEnginePaymentIsLogged() throws Exception {
		MemberServer.Member m = member("0955000001");
		activity.wayiOpenLoginUI();
		// The start screen is started for a result and carries the app ID from resources.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(StartActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(activity.getString(RString.app_id), started.intent.getStringExtra("appID"));
		Intent result = new Intent().putExtra("uid", m.uid).putExtra("pid", m.pid)
				.putExtra("accessToken", loginToken(m.account)).putExtra("isLogin", true).putExtra("loginType", 1);
		// Feeds the login screen's result back to the activity as RESULT_OK.
		shadowOf(activity).receiveResult(started.intent, MainActivity.RESULT_OK, result);
		// Polls until the single login event is recorded, instead of assuming it arrived
		// synchronously.
		await(() -> ShadowDirectorJNI.events.size() == 1);
		JSONObject login = new JSONObject(events("WAYI_LOGIN_FINISHED").get(0));
		assertEquals(m.uid, login.getString("uid"));
		assertTrue(login.getBoolean("isLogin"));
		// unixTime was not in the result intent, yet the event carries a positive value.
		assertTrue(Long.parseLong(login.getString("unixTime")) > 0);

		// The purchase count before paying marks where this payment's entry will land.
		int logged = MemberServer.purchases().size();
		JSONObject order = new JSONObject().put("access_token", login.getString("accessToken")).put("payway", "google")
				.put("itemid", "gem_100").put("transaction_id", "GPA.9").put("uid", m.uid).put("appid", activity.getString(RString.app_id));
		activity.wayiSendPayment(order.toString());
		await(() -> MemberServer.purchases().size() > logged);
		Map<String, String> p = MemberServer.purchases().get(logged);
		// Fields left out of the order, such as title and price, are sent as empty strings and are
		// not checked.
		for (String field : new String[] { "access_token", "payway", "itemid", "transaction_id", "uid", "appid" })
			assertEquals(order.getString(field), p.get(field));
	}

	@Test
	public void purchaseIsAnsweredUnpaid() throws Exception {
		activity.requestProductData();
		// requestProductData fills products synchronously, so readiness holds at once.
		assertTrue(activity.isProductReady());
		assertNotNull(activity.getPriceTag(0));
		// Slot 3 is echoed back in the answer, which reports the purchase as unpaid.
		activity.purchaseProduct(activity.getProductID(0), 3, "order-1");
		JSONObject answer = new JSONObject(events("IAB_PURCHASE_FINISHED").get(0));
		assertFalse(answer.getBoolean("paid"));
		assertEquals(3, answer.getInt("slotIndex"));
	}

	@Test
	public void facebookSessionOpensLoginAndCloses() throws Exception {
		activity.openSession();
		Intent login = shadowOf(activity).getNextStartedActivity();
		ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class, login);
		shadowOf(page.get()).setCallingActivity(activity.getComponentName());
		page.setup();
		// The login page is a WebDialog shown by the SDK's LoginActivity.
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
		activity.closeSession();
		idle();
		assertTrue(Session.getActiveSession().isClosed());
		// The first state reported is OPENING, with an empty error.
		assertEquals(Arrays.asList("{\"state\":\"OPENING\",\"error\":\"\"}"), events("FACEBOOK_SESSION_STATE").subList(0, 1));

		// The engine calls from its own thread; Facebook's servers are reached through a proxy where nothing listens.
		FacebookHelperTest.session(activity, "public_profile");
		// Clears the recorded events, so only those from the offline calls are counted.
		ShadowDirectorJNI.clear();
		offline(() -> {
			Thread engine = new Thread(() -> {
				activity.requestFriendList();
				activity.postStory("Level 5");
			});
			engine.start();
			engine.join();
			// Only the friend list answers, and with an error, since no server is reachable. A
			// LoginActivity is also expected to have been started for a result.
			await(() -> ShadowDirectorJNI.events.size() == 1);
			assertTrue(new JSONObject(events("FACEBOOK_FRIEND_LIST").get(0)).has("error"));
			assertEquals("com.facebook.LoginActivity", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
		});
	}

	@Test
	public void adCallsReachTheAdStandIn() throws Exception {
		activity.logAdBrixFTE("2024-05-01");
		activity.logAdBrixBuy("300");
		activity.openOfferwall();
		activity.setAdModuleUserID("u7");
		activity.wayiSendTapjoyAction("tutorial_done");
		// Ads records each call as name(argument), with a null argument shown as empty
		// parentheses.
		assertEquals(Arrays.asList("adBrixFirstTimeExperience(2024-05-01)", "adBrixBuy(300)", "openOfferwall()", "setUserID(u7)",
				"tapjoyAction(tutorial_done)"), Ads.calls());
	}

	// Rules, branches and error paths

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imageWithPowerOfTwoWidthIsPaddedToItsPowerOfTwoHeight() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		int[] wh = new int[4];
		byte[] image = TextureUtil.createRGBABitmapFromImage(activity, png.toByteArray(), wh, true);
		// Width 4 is already a power of two, so only the height pads, from 5 to 8.
		assertEquals(Arrays.toString(new int[] { 4, 5, 4, 8 }), Arrays.toString(wh));
		assertEquals(4 * 8 * 4, image.length);
	}

	@Test
	public void friendSearchAndRecommenderReportUnderTheirKeysAfterAnEngineClose() throws Exception {
		activity.openNicknameTextField("Hero");
		dialog();
		// Closing the nickname dialog from the engine leaves no nickname event.
		activity.closeTextField();
		activity.openFriendSearchTextField("ignored");
		AlertDialog d = dialog();
		// The friend search field opens empty, whatever text the engine passed.
		assertEquals("", input(d).getText().toString());
		input(d).setText("Ann");
		// Pressing Enter confirms the field, as the OK button does.
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		activity.openRecommenderTextField("");
		d = dialog();
		input(d).setText("Bob");
		// Cancelling still reports the typed recommender text.
		d.cancel();
		idle();
		assertTrue(events("NICKNAME_TEXTINPUT_FINISHED").isEmpty());
		assertEquals(Arrays.asList("{\"nickname\":\"Ann\"}"), events("FRIEND_SEARCH_TEXTINPUT_FINISHED"));
		assertEquals(Arrays.asList("{\"recommender\":\"Bob\"}"), events("RECOMMENDER_TEXTINPUT_FINISHED"));
	}

	@Test
	public void laterAlarmWithTheSameTagReplacesTheEarlierAndAnAlarmWithoutExtrasIsDropped() {
		activity.sendNotification("Farm", "Crops are ready", 60, 7, 1);
		// The same tag, 7, replaces the first alarm, so one alarm remains and it carries the
		// second message.
		activity.sendNotification("Farm", "Crops are withering", 90, 7, 1);
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		assertEquals(1, alarms.getScheduledAlarms().size());
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		// An intent without alarm extras posts no notification, which keeps the count at 1.
		new AlarmReceiver().onReceive(app, new Intent());
		idle();
		ShadowNotificationManager nm = shadowOf(activity.getSystemService(NotificationManager.class));
		assertEquals(1, nm.size());
		assertEquals("Crops are withering", nm.getNotification(7).extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void registrationErrorsReachTheEngine() throws Exception {
		Intent error = new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("error", "ACCOUNT_MISSING");
		Robolectric.buildService(GCMIntentService.class, error).create().startCommand(0, 1);
		// The same intent is reused with its error replaced. ACCOUNT_MISSING goes out as GCM_ERROR
		// and SERVICE_NOT_AVAILABLE as GCM_RECOVERABLE_ERROR.
		error.putExtra("error", "SERVICE_NOT_AVAILABLE");
		Robolectric.buildService(GCMIntentService.class, error).create().startCommand(0, 1);
		idle();
		assertEquals(Arrays.asList("{\"errorID\":\"ACCOUNT_MISSING\"}"), events("GCM_ERROR"));
		assertEquals(Arrays.asList("{\"errorID\":\"SERVICE_NOT_AVAILABLE\"}"), events("GCM_RECOVERABLE_ERROR"));
	}

	@Test
	public void aNewGlContextStartsNoSecondTickingThread() throws Exception {
		// The cast reaches the activity's package-private platformContext.
		FKGLRenderer renderer = new FKGLRenderer(((FKBaseActivity) activity).platformContext, activity);
		renderer.threadStarted = true; // as the first frame of the first context left it
		renderer.onSurfaceCreated(null, null);
		renderer.onDrawFrame(null);
		// Waits so that a second ticking thread, if one had started, would have time to record
		// extra calls.
		Thread.sleep(200);
		// Exactly one tick, from the drawn frame, follows the new context.
		assertEquals(Arrays.asList("onGLContextCreated()", "mainLoopTick()"), ShadowDirectorJNI.calls);
	}

	@Test
	public void missingAccountFileReadsEmpty() {
		// Deleting when no file exists does not throw.
		new SDCardManager().deleteAccInfoFromSDCard();
		assertEquals("", new SDCardManager().readAccInfoFileFromSDCard());
	}
}
