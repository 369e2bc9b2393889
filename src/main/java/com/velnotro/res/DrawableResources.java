/*
 * Assigns each drawable name a fixed int identifier, and the 115 values fill every number from
 * 0x7f020000 to 0x7f020072 exactly once. Within the class the numbers rise in the character order
 * of the names, with underscore sorting before letters. The one exception is
 * com_facebook_picker_default_separator_color, which takes the last number. Because the fields are
 * static final ints with constant initializers, Java copies them into every class that reads them,
 * so a changed number only takes effect where callers are recompiled.
 */
package com.velnotro.res;

public final class DrawableResources
{
	/**
	 * fk_icon is declared first but is 0x7f02004d, between dropmenu_hover (0x7f02004c) and
	 * ic_action_search (0x7f02004e), matching its place in name order.
	 */
	public static final int fk_icon = 0x7f02004d;
	/**
	 * dn precedes up in name order, so bg_dialogbox_dn gets 0x7f020000 and bg_dialogbox_up
	 * 0x7f020001 even though up is declared first.
	 */
	public static final int bg_dialogbox_up = 0x7f020001;
	public static final int bg_dialogbox_dn = 0x7f020000;
	public static final int bg_horizontal = 0x7f020002;
	public static final int bg_vertical = 0x7f020003;
	public static final int btn_account_settings_style = 0x7f020004;
	public static final int btn_closewindow = 0x7f020005;
	public static final int btn_closewindow_hover = 0x7f020006;
	public static final int btn_closewindow_style = 0x7f020007;
	public static final int btn_dropmenu_style = 0x7f020008;
	/**
	 * Each button color forms a run of three consecutive numbers in the order base, hover, then
	 * style; for grey these are 0x7f020009, 0x7f02000a and 0x7f02000b.
	 */
	public static final int btn_grey = 0x7f020009;
	public static final int btn_grey_hover = 0x7f02000a;
	public static final int btn_grey_style = 0x7f02000b;
	public static final int btn_red = 0x7f02000c;
	public static final int btn_red_hover = 0x7f02000d;
	public static final int btn_red_style = 0x7f02000e;
	public static final int btn_white = 0x7f02000f;
	public static final int btn_white_hover = 0x7f020010;
	public static final int btn_white_style = 0x7f020011;
	public static final int divider_vertical = 0x7f02004a;
	public static final int dropmenu = 0x7f02004b;
	public static final int dropmenu_hover = 0x7f02004c;
	public static final int ic_action_search = 0x7f02004e;
	public static final int ic_launcher = 0x7f02004f;
	/**
	 * The four ic_plusone entries take consecutive numbers 0x7f020050 to 0x7f020053 in the name
	 * order medium, small, standard, tall.
	 */
	public static final int ic_plusone_medium_off_client = 0x7f020050;
	public static final int ic_plusone_small_off_client = 0x7f020051;
	public static final int ic_plusone_standard_off_client = 0x7f020052;
	public static final int ic_plusone_tall_off_client = 0x7f020053;
	public static final int icon_checkbox = 0x7f020054;
	public static final int icon_checkbox_hover = 0x7f020055;
	/**
	 * The loading frames are not numbered by step, because name order places step10 to step12
	 * right after step1: icon_loading_step1 + 1 is 0x7f020057, which is icon_loading_step10, not
	 * icon_loading_step2 (0x7f02005a). Steps 2 to 9 are consecutive, so step n for n from 2 to 9
	 * equals 0x7f02005a + (n - 2), for example step9 is 0x7f02005a + 7 = 0x7f020061. Each frame
	 * must be looked up by its own name, not by adding an offset.
	 */
	public static final int icon_loading_step1 = 0x7f020056;
	public static final int icon_loading_step2 = 0x7f02005a;
	public static final int icon_loading_step3 = 0x7f02005b;
	public static final int icon_loading_step4 = 0x7f02005c;
	public static final int icon_loading_step5 = 0x7f02005d;
	public static final int icon_loading_step6 = 0x7f02005e;
	public static final int icon_loading_step7 = 0x7f02005f;
	public static final int icon_loading_step8 = 0x7f020060;
	public static final int icon_loading_step9 = 0x7f020061;
	public static final int icon_loading_step10 = 0x7f020057;
	public static final int icon_loading_step11 = 0x7f020058;
	public static final int icon_loading_step12 = 0x7f020059;
	public static final int img_horizontal = 0x7f020062;
	public static final int img_vertical = 0x7f020063;
	public static final int keyin_box = 0x7f020064;
	public static final int keyin_box_problem_horizontal = 0x7f020065;
	public static final int keyin_box_problem_vertical = 0x7f020066;
	public static final int login_facebook_style = 0x7f020067;
	public static final int login_google_style = 0x7f020068;
	public static final int login_wayi_style = 0x7f020069;
	/**
	 * Each logo pairs with its hover variant at the next number, for example logo_fb 0x7f02006a
	 * and logo_fb_hover 0x7f02006b.
	 */
	public static final int logo_fb = 0x7f02006a;
	public static final int logo_fb_hover = 0x7f02006b;
	public static final int logo_google = 0x7f02006c;
	public static final int logo_google_hover = 0x7f02006d;
	public static final int logo_wayi = 0x7f02006e;
	public static final int logo_wayi_hover = 0x7f02006f;
	public static final int progress_dialog_icon_drawable_animation = 0x7f020070;
	public static final int splash_800x480 = 0x7f020071;
	/**
	 * check_on is declared before check_off but has the higher number: com_facebook_button_check
	 * is 0x7f020016, check_off 0x7f020017 and check_on 0x7f020018.
	 */
	public static final int com_facebook_button_check_on = 0x7f020018;
	public static final int com_facebook_button_check_off = 0x7f020017;
	public static final int com_facebook_profile_default_icon = 0x7f02002c;
	/**
	 * This entry breaks the name order: by name it would fall before
	 * com_facebook_picker_item_background (0x7f020022), yet it holds 0x7f020072, the highest value
	 * in the class and one past splash_800x480.
	 */
	public static final int com_facebook_picker_default_separator_color = 0x7f020072;
	public static final int com_facebook_button_blue = 0x7f020012;
	public static final int com_facebook_button_blue_focused = 0x7f020013;
	public static final int com_facebook_button_blue_normal = 0x7f020014;
	public static final int com_facebook_button_blue_pressed = 0x7f020015;
	public static final int com_facebook_button_check = 0x7f020016;
	public static final int com_facebook_button_grey_focused = 0x7f020019;
	public static final int com_facebook_button_grey_normal = 0x7f02001a;
	public static final int com_facebook_button_grey_pressed = 0x7f02001b;
	public static final int com_facebook_close = 0x7f02001c;
	public static final int com_facebook_inverse_icon = 0x7f02001d;
	public static final int com_facebook_list_divider = 0x7f02001e;
	public static final int com_facebook_list_section_header_background = 0x7f02001f;
	public static final int com_facebook_loginbutton_silver = 0x7f020020;
	public static final int com_facebook_logo = 0x7f020021;
	public static final int com_facebook_picker_item_background = 0x7f020022;
	public static final int com_facebook_picker_list_focused = 0x7f020023;
	public static final int com_facebook_picker_list_longpressed = 0x7f020024;
	public static final int com_facebook_picker_list_pressed = 0x7f020025;
	public static final int com_facebook_picker_list_selector = 0x7f020026;
	public static final int com_facebook_picker_list_selector_background_transition = 0x7f020027;
	public static final int com_facebook_picker_list_selector_disabled = 0x7f020028;
	public static final int com_facebook_picker_magnifier = 0x7f020029;
	public static final int com_facebook_picker_top_button = 0x7f02002a;
	public static final int com_facebook_place_default_icon = 0x7f02002b;
	public static final int com_facebook_profile_picture_blank_portrait = 0x7f02002d;
	public static final int com_facebook_profile_picture_blank_square = 0x7f02002e;
	public static final int com_facebook_top_background = 0x7f02002f;
	public static final int com_facebook_top_button = 0x7f020030;
	public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020031;
	/**
	 * The 24 common_signin_btn entries form one unbroken run from 0x7f020032 to 0x7f020049, with
	 * icon variants first and text variants after, each ordered by name.
	 */
	public static final int common_signin_btn_icon_dark = 0x7f020032;
	public static final int common_signin_btn_icon_disabled_dark = 0x7f020033;
	public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020034;
	public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020035;
	public static final int common_signin_btn_icon_disabled_light = 0x7f020036;
	public static final int common_signin_btn_icon_focus_dark = 0x7f020037;
	public static final int common_signin_btn_icon_focus_light = 0x7f020038;
	public static final int common_signin_btn_icon_light = 0x7f020039;
	public static final int common_signin_btn_icon_normal_dark = 0x7f02003a;
	public static final int common_signin_btn_icon_normal_light = 0x7f02003b;
	public static final int common_signin_btn_icon_pressed_dark = 0x7f02003c;
	public static final int common_signin_btn_icon_pressed_light = 0x7f02003d;
	public static final int common_signin_btn_text_dark = 0x7f02003e;
	public static final int common_signin_btn_text_disabled_dark = 0x7f02003f;
	public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020040;
	public static final int common_signin_btn_text_disabled_focus_light = 0x7f020041;
	public static final int common_signin_btn_text_disabled_light = 0x7f020042;
	public static final int common_signin_btn_text_focus_dark = 0x7f020043;
	public static final int common_signin_btn_text_focus_light = 0x7f020044;
	public static final int common_signin_btn_text_light = 0x7f020045;
	public static final int common_signin_btn_text_normal_dark = 0x7f020046;
	public static final int common_signin_btn_text_normal_light = 0x7f020047;
	public static final int common_signin_btn_text_pressed_dark = 0x7f020048;
	public static final int common_signin_btn_text_pressed_light = 0x7f020049;
}
