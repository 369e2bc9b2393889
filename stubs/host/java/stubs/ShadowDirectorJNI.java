/*
 * Stand-in for the game's native engine (the C++ library behind DirectorJNI's native methods), which
 * is not here: a Robolectric shadow that records, in order, every native call it receives as
 * "name(arg, ...)" (the PlatformContext and Context arguments left out) and every platform event
 * string, for a test or the start to read and clear. It draws nothing and runs no game. The build
 * queries answer a local developer test build for this publisher.
 */
package stubs;

import android.content.Context;

import com.calrelin.android.engine.DirectorJNI;
import com.calrelin.android.engine.PlatformContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DirectorJNI.class)
public class ShadowDirectorJNI {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

	public static void clear() {
		calls.clear();
		events.clear();
	}

	private static void record(String name, Object... args) {
		calls.add(name + Stream.of(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")")));
	}

	@Implementation
	protected static void onGLContextCreated(PlatformContext pc, Context context) {
		record("onGLContextCreated");
	}

	@Implementation
	protected static void onGLViewChanged(PlatformContext pc, Context context, int width, int height) {
		record("onGLViewChanged", width, height);
	}

	@Implementation
	protected static void mainLoopTick(PlatformContext pc, Context context) {
		record("mainLoopTick");
	}

	@Implementation
	protected static void onResume(PlatformContext pc, Context context) {
		record("onResume");
	}

	@Implementation
	protected static void onPause(PlatformContext pc, Context context) {
		record("onPause");
	}

	@Implementation
	protected static void onStart(PlatformContext pc, Context context) {
		record("onStart");
	}

	@Implementation
	protected static void onRestart(PlatformContext pc, Context context) {
		record("onRestart");
	}

	@Implementation
	protected static void onStop(PlatformContext pc, Context context) {
		record("onStop");
	}

	@Implementation
	protected static void onTouchDown(PlatformContext pc, Context context, int idx, int x, int y) {
		record("onTouchDown", idx, x, y);
	}

	@Implementation
	protected static void onTouchMove(PlatformContext pc, Context context, int idx, int x, int y) {
		record("onTouchMove", idx, x, y);
	}

	@Implementation
	protected static void onTouchUp(PlatformContext pc, Context context, int idx, int x, int y) {
		record("onTouchUp", idx, x, y);
	}

	@Implementation
	protected static void onTouchCancel(PlatformContext pc, Context context, int idx, int x, int y) {
		record("onTouchCancel", idx, x, y);
	}

	@Implementation
	protected static void enqueuePlatformEvent(PlatformContext pc, Context context, String eventStr) {
		record("enqueuePlatformEvent", eventStr);
		events.add(eventStr);
	}

	@Implementation
	protected static void setSystemInfo(PlatformContext pc, Context context, int sdkInt) {
		record("setSystemInfo", sdkInt);
	}

	@Implementation
	protected static void doLoadingAsync(PlatformContext pc, Context context) {
		record("doLoadingAsync");
	}

	@Implementation
	protected static int getBuildTarget() {
		record("getBuildTarget");
		return DirectorJNI.FK_T_DEVTEST;
	}

	@Implementation
	protected static int getBuildServer() {
		record("getBuildServer");
		return DirectorJNI.FK_SVR_LOCAL;
	}

	@Implementation
	protected static int getBuildPub() {
		record("getBuildPub");
		return DirectorJNI.FK_PUB_WAYI;
	}
}
