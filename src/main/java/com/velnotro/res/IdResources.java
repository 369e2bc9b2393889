/*
 * Assigns each identifier name a fixed int value, and the 99 values cover every number from
 * 0x7f050000 to 0x7f050062 exactly once, with no gaps or repeats. Declaration order and value
 * order differ in many places, so code must refer to entries by name rather than by position or
 * offset. As compile-time constants they are inlined into each class that reads them. They can
 * also serve as switch case labels, where two equal values would fail to compile.
 */
package com.velnotro.res;

public final class IdResources
{
	/**
	 * The first seven entries, none to large, take 0x7f050000 through 0x7f050006 in declaration
	 * order.
	 */
	public static final int none = 0x7f050000;
	public static final int normal = 0x7f050001;
	public static final int satellite = 0x7f050002;
	public static final int terrain = 0x7f050003;
	public static final int hybrid = 0x7f050004;
	public static final int small = 0x7f050005;
	public static final int large = 0x7f050006;
	/**
	 * btnClose (0x7f05000b) and tvDescription (0x7f05000c) come before the dialog box entries in
	 * the source but after them in value; those entries run from rltDialogboxDn 0x7f050007 to
	 * tvAccountSettingsTitle 0x7f05000a.
	 */
	public static final int btnClose = 0x7f05000b;
	public static final int tvDescription = 0x7f05000c;
	/**
	 * btnBack is declared here but holds 0x7f05004a, between tvTermsServiceWord (0x7f050049) and
	 * tvCheckViewPhone (0x7f05004b).
	 */
	public static final int btnBack = 0x7f05004a;
	public static final int rltDialogboxDn = 0x7f050007;
	public static final int rltDialogboxUp = 0x7f050008;
	public static final int ivDialogboxUp = 0x7f050009;
	public static final int tvAccountSettingsTitle = 0x7f05000a;
	public static final int btnBindingAccount = 0x7f05000d;
	public static final int btnChangeAccount = 0x7f05000e;
	public static final int lltTitle = 0x7f05000f;
	public static final int tvTitle = 0x7f050010;
	public static final int ivDivider = 0x7f050011;
	public static final int lltLogin = 0x7f050012;
	public static final int lltWayiLogin = 0x7f050013;
	public static final int btnWayiLogin = 0x7f050014;
	public static final int lltFacebookLogin = 0x7f050015;
	public static final int btnFacebookLogin = 0x7f050016;
	public static final int lltGoogleLogin = 0x7f050017;
	public static final int btnGoogleLogin = 0x7f050018;
	public static final int btnRegister = 0x7f050019;
	public static final int splashImage = 0x7f05001a;
	public static final int com_facebook_picker_list_view = 0x7f05001b;
	public static final int com_facebook_picker_activity_circle = 0x7f05001c;
	public static final int com_facebook_picker_row_activity_circle = 0x7f05001e;
	public static final int com_facebook_login_activity_progress_bar = 0x7f05001d;
	public static final int com_facebook_picker_checkbox = 0x7f05001f;
	public static final int com_facebook_picker_image = 0x7f050020;
	public static final int com_facebook_picker_profile_pic_stub = 0x7f050021;
	public static final int com_facebook_picker_checkbox_stub = 0x7f050023;
	public static final int com_facebook_picker_title = 0x7f050022;
	public static final int com_facebook_picker_list_section_header = 0x7f050024;
	public static final int com_facebook_picker_top_bar = 0x7f050025;
	public static final int com_facebook_picker_done_button = 0x7f050026;
	public static final int com_facebook_picker_divider = 0x7f050027;
	public static final int com_facebook_picker_title_bar_stub = 0x7f050028;
	public static final int com_facebook_picker_title_bar = 0x7f050029;
	public static final int picker_subtitle = 0x7f05002a;
	public static final int com_facebook_search_bar_view = 0x7f05002b;
	public static final int com_facebook_picker_search_text = 0x7f05002c;
	public static final int com_facebook_usersettingsfragment_logo_image = 0x7f05002d;
	public static final int com_facebook_usersettingsfragment_profile_name = 0x7f05002e;
	public static final int com_facebook_usersettingsfragment_login_button = 0x7f05002f;
	public static final int tvMailPoint = 0x7f050031;
	public static final int tvMail = 0x7f050032;
	public static final int tvDesc = 0x7f050030;
	public static final int tvPhonePoint = 0x7f050033;
	public static final int tvPhone = 0x7f050034;
	public static final int etName = 0x7f050035;
	/**
	 * etMail is 0x7f050037 and etPhone is 0x7f050036, so the phone field precedes the mail field
	 * by value despite the declaration order.
	 */
	public static final int etMail = 0x7f050037;
	public static final int etRoleID = 0x7f050038;
	public static final int etPhone = 0x7f050036;
	public static final int etQuestion = 0x7f050039;
	public static final int tvNotice = 0x7f05003a;
	public static final int btnConfirm = 0x7f05003b;
	/**
	 * This block runs in reverse by value: tvTips 0x7f050040, btnBuy 0x7f05003f and btnTestBuy
	 * 0x7f05003e. rltLayout then jumps to 0x7f050041, before lltET 0x7f05003d and rltBottom
	 * 0x7f05003c.
	 */
	public static final int tvTips = 0x7f050040;
	public static final int btnBuy = 0x7f05003f;
	public static final int btnTestBuy = 0x7f05003e;
	public static final int rltLayout = 0x7f050041;
	public static final int lltET = 0x7f05003d;
	public static final int rltBottom = 0x7f05003c;
	public static final int tvPersonalInformation = 0x7f050042;
	public static final int tvPersonalInformationWord = 0x7f050043;
	public static final int tvMemberConsent = 0x7f050044;
	public static final int tvMemberConsentWord = 0x7f050045;
	public static final int tvPrivacyPolicy = 0x7f050046;
	public static final int tvPrivacyPolicyWord = 0x7f050047;
	public static final int tvTermsService = 0x7f050048;
	public static final int tvTermsServiceWord = 0x7f050049;
	public static final int tvCheckViewPhone = 0x7f05004b;
	public static final int tvCheckViewTips = 0x7f05004c;
	/**
	 * btnCheck is listed with the check view fields but holds 0x7f050057, just before tvAgree
	 * (0x7f050058), while etCheck beside it is 0x7f05004d.
	 */
	public static final int btnCheck = 0x7f050057;
	public static final int etCheck = 0x7f05004d;
	public static final int tvCheckViewEffective = 0x7f05004e;
	public static final int tvCustomerService = 0x7f05004f;
	public static final int btnNext = 0x7f050050;
	public static final int tvSetPasswordTips = 0x7f050051;
	public static final int etPassword = 0x7f050052;
	public static final int etPasswordRe = 0x7f050053;
	public static final int btnCombo = 0x7f050054;
	public static final int tvCountryCode = 0x7f050055;
	public static final int tvCountry = 0x7f050056;
	public static final int tvAgree = 0x7f050058;
	/**
	 * btnLogin (0x7f05005d) is the highest of the login group even though it is declared first;
	 * the group spans 0x7f050059 for ivLogo to 0x7f05005f for tvLoginProblem.
	 */
	public static final int btnLogin = 0x7f05005d;
	public static final int btnQuickLogin = 0x7f05005a;
	public static final int etAccount = 0x7f05005b;
	public static final int ivLogo = 0x7f050059;
	public static final int login_loadView = 0x7f05005c;
	public static final int tvLoginProblem = 0x7f05005f;
	public static final int tvRegister = 0x7f05005e;
	public static final int webView = 0x7f050060;
	/**
	 * menu_settings and about_wayi_sdk take the last two values, 0x7f050061 and 0x7f050062.
	 */
	public static final int menu_settings = 0x7f050061;
	public static final int about_wayi_sdk = 0x7f050062;
}
