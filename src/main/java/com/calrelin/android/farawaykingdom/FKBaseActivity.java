/*
 * Connects the activity lifecycle to the native engine loaded from the "game" library. onCreate
 * builds the PlatformContext, the GL view and its renderer, the message handler and the login
 * helper, and every later DirectorJNI call passes that same context. Lifecycle and touch callbacks
 * go straight to the engine. Requests from the engine for text fields, login, billing, the store,
 * push and Facebook are carried out here. Their outcomes return later through sendEvent as named
 * JSON platform events queued on the engine. Text-field requests are posted to msgHandler as
 * Messages whose arg1 is one of the FKMSG codes.
 */
package com.calrelin.android.farawaykingdom;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.calrelin.android.engine.DirectorJNI;
import com.calrelin.android.engine.IABManager;
import com.calrelin.android.engine.IFacebookManager;
import com.calrelin.android.engine.IGCMIntentService;
import com.calrelin.android.engine.ITextFieldManager;
import com.calrelin.android.engine.IWAManager;
import com.calrelin.android.engine.NotiSender;
import com.calrelin.android.engine.PlatformContext;
import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.google.android.gcm.GCMRegistrar;
import com.velnotro.api.FacebookHelper;
import com.velnotro.login.OpenIDLoginActivity;
import com.velnotro.model.ClassDef;
import com.velnotro.model.WayiSDKHelper;
import com.velnotro.res.R;
import com.velnotro.res.RString;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.Ads;
import stubs.Store;

/**
 * The game's start: owns the GL view and the engine's PlatformContext, forwards lifecycle and touch
 * events to the native engine and offers it the platform services; their answers go back to the
 * engine as platform events.
 */
public class FKBaseActivity extends Activity implements ITextFieldManager, IWAManager, IABManager,
		IFacebookManager, IGCMIntentService, NotiSender, WayiSDKHelper.OnLoginListener,
		Session.StatusCallback, Request.Callback, WebDialog.OnCompleteListener {
	/**
	 * Codes put in Message.arg1 by sendToHandler. For the dialog codes, obj is a list carrying the
	 * text-field arguments in order; for the clipboard code, obj is the plain string.
	 */
	public static final int FKMSG_OPEN_NICKNAME_DIALOG = 1;
	public static final int FKMSG_OPEN_RECOMMENDER_DIALOG = 2;
	public static final int FKMSG_OPEN_FRIEND_SEARCH_DIALOG = 3;
	public static final int FKMSG_OPEN_COUPON_DIALOG = 4;
	public static final int FKMSG_CLOSE_DIALOG = 5;
	public static final int FKMSG_PASTE_INTO_CLIPBOARD = 6;

	private static final String TAG = "FKBaseActivity";

	/**
	 * Created once in onCreate and handed to every DirectorJNI call, the renderer and the handler,
	 * so all of them address the same engine state.
	 */
	PlatformContext platformContext;
	GeneralFKMsgHandler msgHandler;
	GLSurfaceView glView;
	/**
	 * Created with the app ID and secret from resources and with this activity as its login
	 * listener, so onFinish receives its login results.
	 */
	WayiSDKHelper wayiHelper;
	/**
	 * Rows from Store.products(): column 0 is the product ID and column 1 its price tag. It stays
	 * null until requestProductData runs, which is what isProductReady reports.
	 */
	String[][] products;

	/**
	 * Maps each broadcast action to the matching IGCMIntentService callback. The filter built in
	 * onCreate admits only the five DCGCMIntentService actions, so the final else receives only
	 * RECOVERABLE_ERROR.
	 */
	BroadcastReceiver gcmReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("DCGCMIntentService.MESSAGE"))
				onMessage(intent);
			else if (action.equals("DCGCMIntentService.REGISTERED"))
				onRegistered(intent.getStringExtra("registrationID"));
			else if (action.equals("DCGCMIntentService.UNREGISTERED"))
				onUnregistered(intent.getStringExtra("registrationID"));
			else if (action.equals("DCGCMIntentService.ERROR"))
				onError(intent.getStringExtra("errorID"));
			else
				onRecoverableError(intent.getStringExtra("errorID"));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing library is printed and not rethrown, so creation goes on.
		try {
			System.loadLibrary("game");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		// The context must exist before the handler and the renderer, since both hold it.
		platformContext = new PlatformContext();
		msgHandler = new GeneralFKMsgHandler(platformContext, this);
		glView = new GLSurfaceView(this);
		// GLSurfaceView requires the client version to be set before setRenderer, which starts the
		// render thread; version 2 asks for an OpenGL ES 2.0 context.
		glView.setEGLContextClientVersion(2);
		glView.setRenderer(new FKGLRenderer(platformContext, this));
		setContentView(glView);
		DirectorJNI.setSystemInfo(platformContext, this, Build.VERSION.SDK_INT);
		wayiHelper = new WayiSDKHelper(this, getString(RString.app_id), getString(R.string.app_secret), this);
		IntentFilter filter = new IntentFilter();
		for (String action : new String[] { "MESSAGE", "REGISTERED", "UNREGISTERED", "ERROR", "RECOVERABLE_ERROR" })
			filter.addAction("DCGCMIntentService." + action);
		// Registered here and unregistered in onDestroy, so push callbacks reach the engine for
		// the activity's whole lifetime.
		registerReceiver(gcmReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(gcmReceiver);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		DirectorJNI.onStart(platformContext, this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		DirectorJNI.onRestart(platformContext, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GL view resumes before the engine hears onResume, and onPause reverses this order,
		// so the engine learns of a pause while its surface is still running.
		glView.onResume();
		DirectorJNI.onResume(platformContext, this);
	}

	@Override
	protected void onPause() {
		DirectorJNI.onPause(platformContext, this);
		glView.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		DirectorJNI.onStop(platformContext, this);
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the login helper and also, when one exists, to the active Facebook
		// session.
		wayiHelper.onActivityResult(requestCode, resultCode, data);
		if (Session.getActiveSession() != null)
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}

	/** Down and up go out for the pointer that changed, move and cancel for every pointer. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index of the pointer whose down or up caused this event; for ACTION_DOWN it is 0.
		int changed = event.getActionIndex();
		for (int i = 0; i < event.getPointerCount(); i++) {
			int id = event.getPointerId(i), x = (int) event.getX(i), y = (int) event.getY(i);
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				// Example: a second finger going down gives actionIndex 1, so only pointer 1 is
				// reported as a new touch, and pointer 0, already down, is not repeated.
				if (i == changed)
					DirectorJNI.onTouchDown(platformContext, this, id, x, y);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				if (i == changed)
					DirectorJNI.onTouchUp(platformContext, this, id, x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				// Move and cancel events carry every pointer's position, so each pointer is sent.
				DirectorJNI.onTouchMove(platformContext, this, id, x, y);
				break;
			case MotionEvent.ACTION_CANCEL:
				DirectorJNI.onTouchCancel(platformContext, this, id, x, y);
				break;
			}
		}
		// Consuming every event keeps the rest of the gesture coming to this activity.
		return true;
	}

	/**
	 * keysAndValues alternates key and value, so ("count", 3) gives {"count":3}. Keys sit at even
	 * indexes and must be Strings.
	 */
	void sendEvent(String eventName, Object... keysAndValues) {
		JSONObject value = new JSONObject();
		try {
			for (int i = 0; i < keysAndValues.length; i += 2)
				value.put((String) keysAndValues[i], keysAndValues[i + 1]);
		} catch (JSONException e) {
			// On JSONException the event is still queued, with whatever keys were put before the
			// failure.
			e.printStackTrace();
		}
		DirectorJNI.enqueuePlatformEvent(platformContext, this, eventName, value);
	}

	/**
	 * obtainMessage returns a pooled Message already targeted at msgHandler; arg1 picks the dialog
	 * action and obj holds its arguments.
	 */
	void sendToHandler(int fkMsg, Object obj) {
		Message msg = msgHandler.obtainMessage();
		msg.arg1 = fkMsg;
		msg.obj = obj;
		msgHandler.sendMessage(msg);
	}

	// ITextFieldManager: the engine calls from its own thread, the handler opens the dialogs.

	public void openNicknameTextField(String existingText) {
		// The text goes in a one-element list, so every dialog message carries an ArrayList
		// payload.
		sendToHandler(FKMSG_OPEN_NICKNAME_DIALOG, new ArrayList<String>(Arrays.asList(existingText)));
	}

	public void openRecommenderTextField(String existingText) {
		sendToHandler(FKMSG_OPEN_RECOMMENDER_DIALOG, new ArrayList<String>(Arrays.asList(existingText)));
	}

	public void openFriendSearchTextField(String existingText) {
		sendToHandler(FKMSG_OPEN_FRIEND_SEARCH_DIALOG, new ArrayList<String>(Arrays.asList(existingText)));
	}

	public void openCouponTextField(String promotedString0, String promotedString1) {
		// Both strings travel in order, element 0 and then element 1.
		sendToHandler(FKMSG_OPEN_COUPON_DIALOG, new ArrayList<String>(Arrays.asList(promotedString0, promotedString1)));
	}

	public void closeTextField() {
		// An empty list keeps the payload an ArrayList even when there are no arguments.
		sendToHandler(FKMSG_CLOSE_DIALOG, new ArrayList<String>());
	}

	public void pasteIntoClipboard(String text) {
		sendToHandler(FKMSG_PASTE_INTO_CLIPBOARD, text);
	}

	/**
	 * Each ad method forwards one named action and its single argument to Ads.call; openOfferwall
	 * passes null.
	 */
	public void logAdBrixFTE(String signupDate) {
		Ads.call("adBrixFirstTimeExperience", signupDate);
	}

	public void logAdBrixRet(String signupDate) {
		Ads.call("adBrixRetention", signupDate);
	}

	public void logAdBrixBuy(String cashAmount) {
		Ads.call("adBrixBuy", cashAmount);
	}

	public void logAdBrixViral(String shareType) {
		Ads.call("adBrixViral", shareType);
	}

	public void openOfferwall() {
		Ads.call("openOfferwall", null);
	}

	public void setAdModuleUserID(String userStringID) {
		Ads.call("setUserID", userStringID);
	}

	// IWAManager

	public void wayiOpenLoginUI() {
		wayiHelper.login();
	}

	public void wayiOpenBindingUI() {
		wayiHelper.bindingAccount();
	}

	public void wayiLogout() {
		wayiHelper.logout();
	}

	/**
	 * Billing and customer service are started on the UI thread because the engine calls from its
	 * own thread. Login, binding and logout run on the calling thread.
	 */
	public void wayiOpenBillingUI(final String receiptId) {
		runOnUiThread(new Runnable() {
			public void run() {
				wayiHelper.wayiBilling(receiptId);
			}
		});
	}

	public void wayiOpenCSUI() {
		runOnUiThread(new Runnable() {
			public void run() {
				wayiHelper.customerService(getString(R.string.game_no));
			}
		});
	}

	public void wayiSendTapjoyAction(String action) {
		Ads.call("tapjoyAction", action);
	}

	/**
	 * The order is a JSON object keyed by the purchase log's field names (access_token, payway, itemid, title, price,
	 * transaction_id, created, uid, appid, message, testing); addBillingLog hands its arguments on by position to
	 * PurchaseLogApi.logIapPurchase, so they are passed in that order.
	 */
	public void wayiSendPayment(String paymentOrder) {
		final JSONObject order;
		// A body that is not valid JSON is logged and dropped: no billing log is sent and the
		// engine is not told.
		try {
			order = new JSONObject(paymentOrder);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// addBillingLog runs off the calling thread. Its result is only written to the log and is
		// never sent to the engine.
		new Thread(new Runnable() {
			public void run() {
				// optString turns a missing key into "", so an order with only some fields is
				// still logged, with the rest empty.
				ClassDef.Result result = WayiSDKHelper.addBillingLog(order.optString("access_token"), order.optString("payway"),
						order.optString("itemid"), order.optString("title"), order.optString("price"), order.optString("transaction_id"),
						order.optString("created"), order.optString("uid"), order.optString("appid"), order.optString("message"),
						order.optString("testing"));
				Log.d(TAG, "addBillingLog: " + result.status + " " + result.message);
			}
		}).start();
	}

	/**
	 * Called by wayiHelper when a login ends. The engine receives the result as
	 * WAYI_LOGIN_FINISHED whether or not isLogin is true.
	 */
	public void onFinish(ClassDef.LoginResult r) {
		sendEvent("WAYI_LOGIN_FINISHED", "isLogin", r.isLogin, "isBinding", r.isBinding, "loginType", r.loginType,
				"uid", r.uid, "pid", r.pid, "accessToken", r.accessToken, "unixTime", r.unixTime, "sign", r.sign);
	}

	// NotiSender

	/** The alarm's request code is the tag, so a later alarm with the same tag replaces it. */
	public void sendNotification(String title, String msg, long sec, int tag, final int type) {
		// The receiver gets the title, the message, the type as badgeCount and the tag as notiID.
		Intent intent = new Intent(this, AlarmReceiver.class);
		intent.putExtra("alarm_title", title);
		intent.putExtra("alarm_message", msg);
		intent.putExtra("badgeCount", type);
		intent.putExtra("notiID", tag);
		PendingIntent pi = PendingIntent.getBroadcast(this, tag, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// sec is a long, so sec * 1000 cannot overflow int; for example, sec 60 fires 60000 ms
		// from now. RTC_WAKEUP wakes the device for the alarm.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sec * 1000, pi);
	}

	public void processGCM() {
		// This only starts registration. The outcome reaches the engine later as the GCM_ events
		// sent from the receiver callbacks below.
		GCMRegistrar.register(this, getString(R.string.gcm_sender_id));
	}

	// IGCMIntentService

	public void onMessage(Intent intent) {
		JSONObject extras = new JSONObject();
		try {
			// Every extra becomes a string through String.valueOf, so a null value is sent as
			// "null" and a number as its text.
			for (String key : intent.getExtras().keySet())
				extras.put(key, String.valueOf(intent.getExtras().get(key)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendEvent("GCM_MESSAGE", "extras", extras);
	}

	public void onRegistered(String registrationID) {
		sendEvent("GCM_REGISTERED", "registrationID", registrationID);
	}

	public void onUnregistered(String registrationID) {
		sendEvent("GCM_UNREGISTERED", "registrationID", registrationID);
	}

	public void onError(String errorID) {
		sendEvent("GCM_ERROR", "errorID", errorID);
	}

	public void onRecoverableError(String errorID) {
		sendEvent("GCM_RECOVERABLE_ERROR", "errorID", errorID);
	}

	// IABManager over the store

	public String getProductID(int index) {
		// requestProductData must have run first. index ranges from 0 to the count announced in
		// IAB_PRODUCT_DATA_READY minus 1.
		return products[index][0];
	}

	public String getPriceTag(int index) {
		return products[index][1];
	}

	public void requestProductData() {
		// The store answers synchronously here, yet the engine still learns of it by event, the
		// same way as the asynchronous answers.
		products = Store.products();
		sendEvent("IAB_PRODUCT_DATA_READY", "count", products.length);
	}

	public boolean isProductReady() {
		return products != null;
	}

	public void purchaseProduct(String productID, int slotIndex, String token) {
		String purchaseToken = Store.purchase(productID, token);
		// A null purchase token means not paid: paid is false and purchaseToken is "", so the JSON
		// never carries a null.
		sendEvent("IAB_PURCHASE_FINISHED", "productID", productID, "slotIndex", slotIndex, "token", token,
				"paid", purchaseToken != null, "purchaseToken", purchaseToken == null ? "" : purchaseToken);
	}

	public void consumePurchase(String token) {
		sendEvent("IAB_CONSUME_FINISHED", "purchaseToken", token, "consumed", Store.consume(token));
	}

	// IFacebookManager

	public void openSession() {
		// true lets the SDK show its login UI. Every session state change comes back through
		// call() below.
		Session.openActiveSession(this, true, this);
	}

	public void closeSession() {
		OpenIDLoginActivity.logoutFacebook();
	}

	public void openRequestDialog(final String title, final boolean includeNonInviteFriend) {
		runOnUiThread(new Runnable() {
			public void run() {
				Bundle params = new Bundle();
				params.putString("message", title);
				// Without the filter, the dialog lists every friend; with it, only friends not yet
				// using the app are offered.
				if (!includeNonInviteFriend)
					params.putString("filters", "app_non_users");
				// With no open session, nothing is shown and no event is sent.
				if (isSessionOpened())
					FacebookHelper.showRequestsDialog(FKBaseActivity.this, Session.getActiveSession(), params, FKBaseActivity.this);
			}
		});
	}

	public void requestFriendList() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Unlike the requests dialog and the feed, this sends without checking the
				// session; the answer arrives in onCompleted.
				FacebookHelper.sendGetRequest(Session.getActiveSession(), "me/friends", FKBaseActivity.this);
			}
		});
	}

	public void postStory(String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isSessionOpened())
					FacebookHelper.publishFeed(FKBaseActivity.this, Session.getActiveSession());
			}
		});
	}

	/** The requests dialog and the feed need an opened session. */
	boolean isSessionOpened() {
		return Session.getActiveSession() != null && Session.getActiveSession().isOpened();
	}

	public void testCall() {
		Log.d(TAG, "testCall: active session " + Session.getActiveSession());
	}

	public void call(Session session, SessionState state, Exception exception) {
		// state.name() gives the enum constant, such as OPENING; error is "" when there is no
		// exception.
		sendEvent("FACEBOOK_SESSION_STATE", "state", state.name(), "error", exception == null ? "" : exception.toString());
	}

	/** The friend list answer. */
	public void onCompleted(Response response) {
		// An error response sends only its error text. Otherwise friends is the response's "data"
		// array, and org.json drops the key when data is absent.
		if (response.getError() != null)
			sendEvent("FACEBOOK_FRIEND_LIST", "error", response.getError().toString());
		else
			sendEvent("FACEBOOK_FRIEND_LIST", "friends", response.getGraphObject().getInnerJSONObject().opt("data"));
	}

	public void onComplete(Bundle values, FacebookException error) {
		// A null values bundle is sent as an empty request, and a null error as an empty error.
		sendEvent("FACEBOOK_REQUEST_FINISHED", "request", values == null ? "" : values.getString("request"),
				"error", error == null ? "" : error.toString());
	}
}
