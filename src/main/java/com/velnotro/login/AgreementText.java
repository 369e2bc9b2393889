/*
 * Plain holder with one public string per agreement section, most paired with a like-named field
 * ending in Word, plus the final activity it was created for.
 */
package com.velnotro.login;

import android.app.Activity;

/**
 * 會員條款各段文字，由MemberAgreementActivity.parseAgreementXml填入
 */
public class AgreementText {
	final Activity activity;
	public String memberLetter;
	public String personalInformation;
	public String personalInformationWord;
	public String memberConsent;
	public String memberConsentWord;
	public String privacyPolicy;
	public String privacyPolicyWord;
	public String termsService;
	public String termsServiceWord;

	public AgreementText(Activity activity) {
		this.activity = activity;
	}
}
