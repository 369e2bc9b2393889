/*
 * Declares the native engine entry points that the Android layer calls: GL context and
 * surface-size changes, the per-frame tick, activity lifecycle steps, four touch phases, string
 * events, SDK level and async loading. Each takes the PlatformContext and Context as its first two
 * arguments. Three int getters return build codes from the native side. The int constants form
 * three groups, each numbered from 0. The one Java method wraps a name and JSON value into a
 * single string event.
 */
package com.calrelin.android.engine;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectorJNI {
	/**
	 * These are public static but not final, so any code can reassign them at run time.
	 */
	public static int FK_T_DEVTEST = 0;
	public static int FK_T_PROTO = 1;
	public static int FK_T_RELEASE = 2;

	public static int FK_PUB_GLOBAL = 0;
	public static int FK_PUB_KAKAO = 1;
	public static int FK_PUB_GLOBAL_TSTORE = 2;
	public static int FK_PUB_KAKAO_TSTORE = 3;
	public static int FK_PUB_GPMOBILE = 4;
	public static int FK_PUB_WAYI = 5;

	public static int FK_SVR_LOCAL = 0;
	public static int FK_SVR_STAGING = 1;
	public static int FK_SVR_COMMERCIAL = 2;

	public static native void onGLContextCreated(
			PlatformContext platformContext, Context context);

	public static native void onGLViewChanged(PlatformContext platformContext,
			Context context, int width, int height);

	public static native void mainLoopTick(PlatformContext platformContext,
			Context context);

	public static native void onResume(PlatformContext platformContext,
			Context context);

	public static native void onPause(PlatformContext platformContext,
			Context context);

	public static native void onStart(PlatformContext platformContext,
			Context context);

	public static native void onRestart(PlatformContext platformContext,
			Context context);

	public static native void onStop(PlatformContext platformContext,
			Context context);

	/**
	 * The four touch calls share one shape: an idx and integer x, y coordinates passed straight
	 * through.
	 */
	public static native void onTouchDown(PlatformContext platformContext,
			Context context, int idx, int x, int y);

	public static native void onTouchMove(PlatformContext platformContext,
			Context context, int idx, int x, int y);

	public static native void onTouchUp(PlatformContext platformContext,
			Context context, int idx, int x, int y);

	public static native void onTouchCancel(PlatformContext platformContext,
			Context context, int idx, int x, int y);

	public static native void enqueuePlatformEvent(
			PlatformContext platformContext, Context context, String eventStr);

	public static native void setSystemInfo(PlatformContext platformContext,
			Context context, int sdkInt);

	public static native void doLoadingAsync(PlatformContext platformContext,
			Context context);

	public static native int getBuildTarget();

	public static native int getBuildServer();

	public static native int getBuildPub();

	/**
	 * Builds {"event": eventName, "value": value} and forwards its string form to the native
	 * overload; a null value leaves out the "value" key, so ("tap", null) sends {"event":"tap"}. A
	 * JSONException is only printed, and the object is still sent with whatever keys were already
	 * set.
	 */
	public static void enqueuePlatformEvent(PlatformContext platformContext,
			Context context, String eventName, JSONObject value) {
		JSONObject eventObj = new JSONObject();
		try {
			eventObj.put("event", eventName);
			if (value != null)
				eventObj.put("value", value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		enqueuePlatformEvent(platformContext, context, eventObj.toString());
	}

}
