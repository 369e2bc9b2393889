/*
 * Holds int identifiers for individual views, used as shared lookup keys; the values are
 * compile-time constants and are not listed in numeric order. Several names also appear in
 * StringRes with different values, so references must keep the class name to pick the right key.
 */
package com.velnotro;

/**
 * Resources ids.
 */
public final class IdRes {

	/**
	 * Neighbouring declarations are not neighbouring values: rltDialogboxDn is 2131034119, but
	 * tvTitle, four lines below, is 2131034128, so one value cannot be derived from the one next
	 * to it.
	 */
	public static final int rltDialogboxDn = 2131034119;
	public static final int rltDialogboxUp = 2131034120;
	public static final int ivDialogboxUp = 2131034121;
	public static final int tvTitle = 2131034128;
	public static final int btnClose = 2131034123;
	public static final int tvAccountSettingsTitle = 2131034122;
	public static final int lltTitle = 2131034127;
	public static final int tvMail = 2131034162;
	public static final int tvMailPoint = 2131034161;
	public static final int tvDesc = 2131034160;
	public static final int tvTips = 2131034176;
	public static final int ivDivider = 2131034129;
	/**
	 * tvPersonalInformation through tvTermsServiceWord (2131034178 to 2131034185) share their
	 * names with StringRes constants whose values differ, for example
	 * StringRes.tvPersonalInformation = 2131099750; using the wrong class gives the wrong lookup
	 * key.
	 */
	public static final int tvPersonalInformation = 2131034178;
	public static final int tvPersonalInformationWord = 2131034179;
	public static final int tvMemberConsent = 2131034180;
	public static final int tvMemberConsentWord = 2131034181;
	public static final int tvPrivacyPolicy = 2131034182;
	public static final int tvPrivacyPolicyWord = 2131034183;
	public static final int tvTermsService = 2131034184;
	public static final int tvTermsServiceWord = 2131034185;
	public static final int btnConfirm = 2131034171;
	public static final int lltET = 2131034173;
	public static final int btnBuy = 2131034175;
	public static final int btnTestBuy = 2131034174;
	public static final int lltLogin = 2131034130;
	public static final int rltBottom = 2131034172;
	public static final int btnBindingAccount = 2131034125;
	public static final int btnChangeAccount = 2131034126;
	public static final int lltWayiLogin = 2131034131;
	public static final int btnWayiLogin = 2131034132;
	public static final int lltFacebookLogin = 2131034133;
	public static final int btnFacebookLogin = 2131034134;
	public static final int lltGoogleLogin = 2131034135;
	public static final int btnGoogleLogin = 2131034136;
	public static final int btnRegister = 2131034137;
	public static final int rltLayout = 2131034177;
	public static final int etCheck = 2131034189;
	public static final int tvCheckViewPhone = 2131034187;
	public static final int tvCheckViewTips = 2131034188;
	public static final int btnBack = 2131034186;
	public static final int tvCheckViewEffective = 2131034190;
	public static final int tvCustomerService = 2131034191;
	public static final int btnNext = 2131034192;
	public static final int tvSetPasswordTips = 2131034193;
	public static final int etPassword = 2131034194;
	public static final int etPasswordRe = 2131034195;
	public static final int btnCombo = 2131034196;
	public static final int tvCountryCode = 2131034197;
	public static final int tvCountry = 2131034198;
	public static final int btnCheck = 2131034199;
	public static final int etPhone = 2131034166;
	public static final int etName = 2131034165;
	public static final int etMail = 2131034167;
	public static final int etRoleID = 2131034168;
	public static final int etQuestion = 2131034169;
	public static final int tvNotice = 2131034170;
	public static final int tvPhone = 2131034164;
	public static final int tvPhonePoint = 2131034163;
	public static final int tvDescription = 2131034124;
	public static final int ivLogo = 2131034201;
	public static final int etAccount = 2131034203;
	public static final int btnQuickLogin = 2131034202;
	public static final int tvAgree = 2131034200;
	public static final int btnLogin = 2131034205;
	public static final int tvRegister = 2131034206;
	public static final int tvLoginProblem = 2131034207;
	public static final int webView = 2131034208;
	/**
	 * The name matches StringRes.about_wayi_sdk, but the value here is 2131034210, against
	 * 2131099676 there.
	 */
	public static final int about_wayi_sdk = 2131034210;
	public static final int login_loadView = 2131034204;
}
