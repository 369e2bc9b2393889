/*
 * Assigns each color name a fixed int identifier, and the 26 values fill every number from
 * 0x7f040000 to 0x7f040019 exactly once, with no logic besides the declarations.
 */
package com.velnotro.res;

public final class ColorResources
{
	/**
	 * Declaration order is not value order, so no identifier can be computed from another:
	 * transparent is 0x7f04000e, while the lowest value, 0x7f040000, belongs to
	 * common_signin_btn_dark_text_default near the end.
	 */
	public static final int transparent = 0x7f04000e;
	public static final int white = 0x7f04000f;
	public static final int textview_normal = 0x7f04000c;
	public static final int textview_pressed = 0x7f04000d;
	public static final int textview_style = 0x7f040019;
	public static final int btn_account_settings_normal = 0x7f04000a;
	public static final int btn_account_settings_pressed = 0x7f04000b;
	public static final int com_facebook_blue = 0x7f040012;
	public static final int com_facebook_loginview_text_color = 0x7f040016;
	public static final int com_facebook_picker_search_bar_background = 0x7f040010;
	public static final int com_facebook_picker_search_bar_text = 0x7f040011;
	public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f040014;
	public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f040013;
	public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f040015;
	public static final int common_action_bar_splitter = 0x7f040009;
	/**
	 * In this group pressed (0x7f040001) sits between default (0x7f040000) and disabled
	 * (0x7f040002), so offsets from default do not follow the order of the names.
	 */
	public static final int common_signin_btn_dark_text_default = 0x7f040000;
	public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
	public static final int common_signin_btn_dark_text_focused = 0x7f040003;
	public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
	public static final int common_signin_btn_default_background = 0x7f040008;
	public static final int common_signin_btn_light_text_default = 0x7f040004;
	public static final int common_signin_btn_light_text_disabled = 0x7f040006;
	public static final int common_signin_btn_light_text_focused = 0x7f040007;
	public static final int common_signin_btn_light_text_pressed = 0x7f040005;
	public static final int common_signin_btn_text_dark = 0x7f040017;
	public static final int common_signin_btn_text_light = 0x7f040018;
}
