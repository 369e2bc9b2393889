/*
 * Holds three consecutive int identifiers, for two app themes and a dialog style, as compile-time
 * constants inlined into callers.
 */
package com.velnotro;

/**
 * Resources that provide styles.
 */
public final class StyleRes {

	public static final int AppBaseTheme = 2131296256;
	public static final int AppTheme = 2131296257;
	public static final int dialog = 2131296258;

}
