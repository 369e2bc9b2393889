/*
 * Holds one boolean compile-time constant, FLAG_ENABLED, set to true.
 */
package com.velnotro.res;

public final class FeatureFlags {
	public static final boolean FLAG_ENABLED = true;
}
