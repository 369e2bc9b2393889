/*
 * Stand-in for the in-app store (Google Play In-app Billing) behind IABManager, which is not here:
 * a product list with price tags, and purchases. Every purchase is answered unpaid (no money, no
 * purchase token) unless a test has called payNextPurchase() first; nothing else makes it pay.
 */
package stubs;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class Store {
	/**
	 * The prices are fixed in one currency, whereas Google Play gives localized prices.
	 */
	private static final String[][] PRODUCTS = { { "gem_30", "NT$30" }, { "gem_150", "NT$150" }, { "gem_300", "NT$300" } };
	private static final Set<String> unconsumed = new HashSet<String>();
	private static int paidAhead;

	private Store() {
	}

	/** Only a test calls this: the next purchase of a listed product is paid. */
	public static synchronized void payNextPurchase() {
		paidAhead++;
	}

	/** The product list, each entry { product id, price tag }. */
	public static String[][] products() {
		return PRODUCTS.clone();
	}

	/** Returns the purchase token of a paid purchase, or null when the purchase is unpaid. */
	public static synchronized String purchase(String productId, String payload) {
		boolean listed = false;
		for (String[] product : PRODUCTS)
			listed |= product[0].equals(productId);
		if (!listed || paidAhead == 0)
			return null;
		paidAhead--;
		String token = UUID.randomUUID().toString();
		unconsumed.add(token);
		return token;
	}

	/** Consumes a paid purchase once; false for an unknown or already consumed token. */
	public static synchronized boolean consume(String token) {
		return unconsumed.remove(token);
	}
}
