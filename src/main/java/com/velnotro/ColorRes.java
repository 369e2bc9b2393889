/*
 * Holds int identifiers for colors as compile-time constants, so callers inline the values and
 * must be recompiled whenever a value here changes.
 */
package com.velnotro;

/**
 * Resources that provide colors.
 */
public final class ColorRes {

	public static final int white = 2130968591;
	public static final int transparent = 2130968590;
	public static final int textview_normal = 2130968588;
	public static final int textview_pressed = 2130968589;
	public static final int textview_style = 2130968601;
	public static final int btn_account_settings_normal = 2130968586;
	public static final int btn_account_settings_pressed = 2130968587;

}
