/*
 * Holds int identifiers for drawables, grouped by screen element in declaration order: each logo
 * and its hover state sit beside a button style with its normal and hover images, followed by the
 * close, dropdown, background, checkbox, dialog and loading-animation entries. The values are
 * compile-time constants inlined into callers, and declaration order does not follow numeric
 * order.
 */
package com.velnotro;

/**
 * Resources that provide drawables.
 */
public final class DrawableRes {

	public static final int keyin_box = 2130837604;

	public static final int logo_wayi = 2130837614;
	public static final int logo_wayi_hover = 2130837615;
	/**
	 * Each style's value comes right after its two images (btn_red 2130837516, btn_red_hover
	 * 2130837517, btn_red_style 2130837518) even though the style is declared first; btn_white,
	 * btn_grey and btn_closewindow follow the same pattern.
	 */
	public static final int btn_red_style = 2130837518;
	public static final int btn_red = 2130837516;
	public static final int btn_red_hover = 2130837517;

	public static final int logo_fb = 2130837610;
	public static final int logo_fb_hover = 2130837611;
	public static final int btn_white_style = 2130837521;
	public static final int btn_white = 2130837519;
	public static final int btn_white_hover = 2130837520;

	public static final int logo_google = 2130837612;
	public static final int logo_google_hover = 2130837613;
	public static final int btn_grey_style = 2130837515;
	public static final int btn_grey = 2130837513;
	public static final int btn_grey_hover = 2130837514;

	public static final int btn_closewindow = 2130837509;
	public static final int btn_closewindow_hover = 2130837510;
	public static final int btn_closewindow_style = 2130837511;

	public static final int btn_dropmenu_style = 2130837512;
	public static final int dropmenu = 2130837579;
	public static final int dropmenu_hover = 2130837580;

	public static final int btn_account_settings_style = 2130837508;
	public static final int divider_vertical = 2130837578;

	public static final int img_horizontal = 2130837602;
	public static final int img_vertical = 2130837603;
	public static final int bg_horizontal = 2130837506;
	public static final int bg_vertical = 2130837507;
	public static final int icon_checkbox = 2130837588;
	public static final int icon_checkbox_hover = 2130837589;

	public static final int bg_dialogbox_dn = 2130837504;
	public static final int bg_dialogbox_up = 2130837505;

	public static final int progress_dialog_icon_drawable_animation = 2130837616;
	/**
	 * Steps 10 to 12 take 2130837591 to 2130837593, which falls between step1 (2130837590) and
	 * step2 (2130837594), so the values follow the names in text order; a step's value cannot be
	 * found by adding its step number to step1's.
	 */
	public static final int icon_loading_step1 = 2130837590;
	public static final int icon_loading_step2 = 2130837594;
	public static final int icon_loading_step3 = 2130837595;
	public static final int icon_loading_step4 = 2130837596;
	public static final int icon_loading_step5 = 2130837597;
	public static final int icon_loading_step6 = 2130837598;
	public static final int icon_loading_step7 = 2130837599;
	public static final int icon_loading_step8 = 2130837600;
	public static final int icon_loading_step9 = 2130837601;
	public static final int icon_loading_step10 = 2130837591;
	public static final int icon_loading_step11 = 2130837592;
	public static final int icon_loading_step12 = 2130837593;
	public static final int keyin_box_problem_vertical = 2130837606;
	public static final int keyin_box_problem_horizontal = 2130837605;

	/**
	 * These three are declared as wayi, facebook, google, but their values run facebook
	 * 2130837607, google 2130837608, wayi 2130837609.
	 */
	public static final int login_wayi_style = 2130837609;
	public static final int login_facebook_style = 2130837607;
	public static final int login_google_style = 2130837608;

}
