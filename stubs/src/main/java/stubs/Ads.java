/*
 * Stand-in for the ad and marketing SDKs the game reports to (AdBrix events, the offerwall, the ad
 * module's user id, Tapjoy actions), which are not here: it keeps every call it receives, in order,
 * as "name(argument)", for a test or the start to read.
 */
package stubs;

import java.util.ArrayList;
import java.util.List;

public final class Ads {
	private static final List<String> calls = new ArrayList<String>();

	private Ads() {
	}

	public static synchronized void call(String name, String argument) {
		calls.add(name + "(" + (argument == null ? "" : argument) + ")");
	}

	public static synchronized List<String> calls() {
		return new ArrayList<String>(calls);
	}

	public static synchronized void clear() {
		calls.clear();
	}
}
