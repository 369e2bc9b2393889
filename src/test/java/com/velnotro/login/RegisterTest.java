/*
 * Exercises member registration. This covers the phone screen's agreement, format and country
 * checks, the SMS-code and password screens, and the hand-back of account and password through
 * onActivityResult to the start screen and WayiLoginActivity. The codes MemberServer generates are
 * read back with smsCode, so the test can type the real code. Other tests cover the SMS receiver
 * path, a phone that is already taken, receiver cleanup on destroy, the agreement page's XML
 * parsing, and the password and phone-label rules.
 */
package com.velnotro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velnotro.IdRes;
import com.velnotro.SdkBase;
import com.velnotro.StringRes;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.MemberServer;

@RunWith(stubs.HostRunner.class)
public class RegisterTest extends SdkBase {

	/**
	 * This clicks an item in the latest alert. The country picker is two such alerts, a region
	 * list and then a country list, so pick(1) then pick(60) selects Japan (+81).
	 */
	static void pick(int item) {
		shadowOf(alert()).clickOnItem(item);
	}

	/** Agrees, picks Japan and sends the phone; returns once the server has texted the code. */
	RegisterPhoneView submit(String phone) throws Exception {
		RegisterPhoneView p = open(app(RegisterPhoneView.class));
		click(p, IdRes.btnCheck);
		click(p, IdRes.btnCombo);
		pick(1);
		pick(60);
		assertEquals("+81", text(p, IdRes.tvCountryCode));
		type(p, IdRes.etPhone, phone);
		click(p, IdRes.btnNext);
		// verifyResult is set once the server has answered the code request. Waiting on it means
		// the broadcast below never arrives before the code exists.
		await(() -> p.verifyResult != null);
		return p;
	}

	/** Phone, SMS code and password screens register the phone, and the login screen logs it in. */
	@Test
	public void phoneRegistrationLogsTheNewMemberIn() throws Exception {
		// Each test uses its own phone number. MemberServer refuses a second code for the same
		// account on the same day, and it refuses an account that is already a member.
		String phone = "0922000001";
		RegisterPhoneView p = open(app(RegisterPhoneView.class));
		type(p, IdRes.etPhone, phone);
		click(p, IdRes.btnNext);
		// With the agreement box unchecked, Next shows the agreement alert before any format check
		// runs.
		assertEquals("請勾選閱讀並同意使用條款與隱私政策等", alertMessage());
		click(p, IdRes.btnCheck);
		// Five digits fail the phone format check, which is reached only after the box is ticked.
		type(p, IdRes.etPhone, "12345");
		click(p, IdRes.btnNext);
		assertEquals("手機門號格式有誤，請重新輸入", alertMessage());

		click(p, IdRes.btnCombo);
		pick(1);
		pick(4);
		assertEquals("+61", text(p, IdRes.tvCountryCode));
		assertEquals("澳大利亞 Australia", text(p, IdRes.tvCountry));
		click(p, IdRes.btnCombo);
		// Item 0 of both lists returns to +886. MemberServer registers the SMS code together with
		// its country code, and it rejects a registration whose country code differs.
		pick(0);
		pick(0);
		assertEquals("+886", text(p, IdRes.tvCountryCode));

		type(p, IdRes.etPhone, phone);
		click(p, IdRes.btnNext);
		// Request code 1002 carries each registration screen. awaitNext blocks until the phone
		// screen has started the check screen, which happens only after the server answers.
		RegisterCheckView c = open(next(awaitNext(p), RegisterCheckView.class, 1002));
		// The leading 0 of 0922000001 is dropped after +886, as phoneLabelRule checks.
		assertEquals("+886922000001", text(c, IdRes.tvPhone));
		click(c, IdRes.btnNext);
		assertEquals(c.getString(StringRes.fill_verification_code), alertMessage());
		// MemberServer keeps the six-digit code it generated for this phone, so the test types the
		// real code.
		type(c, IdRes.etCheck, MemberServer.smsCode(phone));
		click(c, IdRes.btnNext);

		RegisterPasswordView w = open(next(c, RegisterPasswordView.class, 1002));
		type(w, IdRes.etPassword, "abc1");
		type(w, IdRes.etPasswordRe, "abc1");
		click(w, IdRes.btnNext);
		// abc1 has four characters, under the eight-character minimum.
		assertEquals("密碼須為8-12碼英數字混合", alertMessage());
		type(w, IdRes.etPassword, "new12345");
		type(w, IdRes.etPasswordRe, "new12345");
		click(w, IdRes.btnNext);
		// String.valueOf turns a missing title into "null", so the poll keeps waiting instead of
		// throwing.
		await(() -> "華義會員申請成功,請登入遊戲".equals(String.valueOf(shadowOf(alert()).getTitle())));
		press(DialogInterface.BUTTON_POSITIVE);
		Intent back = shadowOf(w).getResultIntent();
		assertEquals(phone, back.getStringExtra("account"));
		assertEquals("new12345", back.getStringExtra("password"));

		// Results are passed back by hand from the innermost screen outward: password to check,
		// check to phone, then phone to start. Each goes as an OK result for request 1002. Only
		// then does the start screen open WayiLoginActivity with request 1001.
		StartActivity s = open(app(StartActivity.class));
		c.onActivityResult(1002, Activity.RESULT_OK, back);
		p.onActivityResult(1002, Activity.RESULT_OK, shadowOf(c).getResultIntent());
		s.onActivityResult(1002, Activity.RESULT_OK, shadowOf(p).getResultIntent());
		assertTrue(p.isFinishing());
		WayiLoginActivity login = open(next(s, WayiLoginActivity.class, 1001));
		await(login::isFinishing);
		// A member account's pid is the account itself, so this ties the login to the phone
		// registered above.
		assertEquals(MemberServer.account(phone).pid, shadowOf(login).getResultIntent().getStringExtra("pid"));
	}

	static Activity awaitNext(Activity a) throws InterruptedException {
		await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		return a;
	}

	/** The SMS receiver takes the texted code and goes straight to the password screen, which registers the phone. */
	@Test
	public void receivedSmsSkipsTheCodeScreen() throws Exception {
		String phone = "9022000002";
		RegisterPhoneView p = submit(phone);
		// The body is the authentication-code label, a colon and the code.
		String body = p.getString(StringRes.member_authentication_code) + ":" + MemberServer.smsCode(phone);
		byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
		// The header's last byte is the body's length in bytes, so a body over 255 bytes would not
		// fit.
		byte[] head = { 0, 4, 4, (byte) 0x81, 0x21, 0x43, 0, 8, 0x52, 0x10, 0x21, 0, 0, 0, 0x23, (byte) ud.length };
		byte[] pdu = new byte[head.length + ud.length];
		System.arraycopy(head, 0, pdu, 0, head.length);
		System.arraycopy(ud, 0, pdu, head.length, ud.length);
		// The PDU goes in the pdus extra as an Object array. The broadcast uses
		// RegisterPhoneView.smsReceivedAction, so the screen's registered receiver gets it.
		p.sendBroadcast(new Intent(RegisterPhoneView.smsReceivedAction).putExtra("pdus", new Object[] { pdu }));
		await(() -> p.smsInProgress);
		// No code screen is started. The password screen follows straight from the phone screen.
		RegisterPasswordView w = open(next(p, RegisterPasswordView.class, 1002));
		assertEquals("取得認證碼:" + MemberServer.smsCode(phone), ShadowToast.getTextOfLatestToast());
		type(w, IdRes.etPassword, "sms12345");
		type(w, IdRes.etPasswordRe, "sms12345");
		click(w, IdRes.btnNext);
		await(() -> "華義會員申請成功,請登入遊戲".equals(String.valueOf(shadowOf(alert()).getTitle())));
		// The test logs in directly with the new account and password instead of chaining the
		// results back.
		WayiLoginActivity login = open(app(WayiLoginActivity.class).putExtra("account", phone).putExtra("password", "sms12345"));
		await(login::isFinishing);
		assertEquals(MemberServer.account(phone).pid, shadowOf(login).getResultIntent().getStringExtra("pid"));
	}

	/** A phone the server already knows gets the existing-account choice, and Cancel leaves. */
	@Test
	public void takenPhoneOffersToLeave() throws Exception {
		member("0922000003");
		RegisterPhoneView p = open(app(RegisterPhoneView.class));
		click(p, IdRes.btnCheck);
		type(p, IdRes.etPhone, "0922000003");
		click(p, IdRes.btnNext);
		// The test waits for both the phone result and the existing-account alert, since the alert
		// appears only after the server's answer.
		await(() -> p.phoneResult != null && alertMessage().startsWith("此帳號已存在"));
		// Next is enabled again after the refusal.
		assertTrue(p.findViewById(IdRes.btnNext).isEnabled());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(p.isFinishing());
	}

	/** A destroyed phone screen leaves no SMS receiver, also when it closed at once for missing extras. */
	@Test
	public void destroyedPhoneScreenKeepsNoSmsReceiver() {
		// Two screens are destroyed before the single check: one with a full intent, one with only
		// appID. A receiver left by either fails the test.
		Robolectric.buildActivity(RegisterPhoneView.class, app(RegisterPhoneView.class)).setup().destroy();
		Robolectric.buildActivity(RegisterPhoneView.class, intent(RegisterPhoneView.class, "appID", APP)).setup().destroy();
		assertTrue(shadowOf((Application) ctx()).getReceiversForIntent(new Intent(RegisterPhoneView.smsReceivedAction)).isEmpty());
	}

	/** The agreement link opens the agreement page, which parses its XML and closes with Back. */
	@Test
	public void agreementLinkOpensTheAgreement() throws Exception {
		RegisterPhoneView p = open(app(RegisterPhoneView.class));
		Spanned s = (Spanned) ((TextView) p.findViewById(IdRes.tvAgree)).getText();
		ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
		// Only the first ClickableSpan is checked, and its text must be the agreement title.
		assertEquals("《會員服務條款與隱私權政策》", s.subSequence(s.getSpanStart(links[0]), s.getSpanEnd(links[0])).toString());
		links[0].onClick(p.findViewById(IdRes.tvAgree));
		// -1 is the request code Robolectric records for a plain startActivity.
		MemberAgreementActivity m = open(next(p, MemberAgreementActivity.class, -1));

		String[] names = { "member_letter", "personal_information", "personal_information_word", "member_consent",
				"member_consent_word", "privacy_policy", "privacy_policy_word", "terms_service", "terms_service_word" };
		// Each string is named readme_ plus a field name and holds that bare name. The parsed
		// fields can then be compared in order against names.
		StringBuilder xml = new StringBuilder("<resources>");
		for (String n : names)
			xml.append("<string name=\"readme_").append(n).append("\">").append(n).append("</string>");
		byte[] b = xml.append("</resources>").toString().getBytes(StandardCharsets.UTF_8);
		// Port 0 takes a free port, so parseAgreementXml does a real HTTP download from this
		// server.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/readme.xml";
		try {
			AgreementText t = m.parseAgreementXml(url);
			String[] got = { t.memberLetter, t.personalInformation, t.personalInformationWord, t.memberConsent,
					t.memberConsentWord, t.privacyPolicy, t.privacyPolicyWord, t.termsService, t.termsServiceWord };
			assertEquals(String.join(",", names), String.join(",", got));
		} finally {
			server.stop(0);
		}
		// The server is stopped by now, so the same URL fails. The parse must then still return an
		// object, with null texts.
		assertNull(m.parseAgreementXml(url).memberLetter); // a failed download leaves the texts empty
		click(m, IdRes.btnBack);
		assertTrue(m.isFinishing());
	}

	/** Passwords: 8-12 characters with both a letter and a digit. */
	@Test
	public void passwordRule() {
		// A symbol is accepted as long as a letter and a digit are both present. This
		// twelve-character case also sits on the upper bound.
		assertTrue(RegisterPasswordView.isValidPassword("abc12345"));
		assertTrue(RegisterPasswordView.isValidPassword("ab#1ab#1ab#1"));
		assertFalse(RegisterPasswordView.isValidPassword("abcdefgh"));
		assertFalse(RegisterPasswordView.isValidPassword("12345678"));
		// Seven and thirteen characters lie just outside the 8-12 range.
		assertFalse(RegisterPasswordView.isValidPassword("abc1234"));
		assertFalse(RegisterPasswordView.isValidPassword("abc1234567890"));
	}

	/** For 886 the phone's leading 0 is dropped; other codes keep the number as typed. */
	@Test
	public void phoneLabelRule() throws Exception {
		String[][] cases = { { "886", "0912345678", "+886912345678" }, { "886", "912345678", "+886912345678" },
				{ "852", "0912345678", "+8520912345678" } };
		for (String[] k : cases) {
			// The check screen reads the country code and phone from the LoginInfo_ preferences
			// for the app id. Each case rewrites them with commit, which writes synchronously, and
			// opens a new screen.
			ctx().getSharedPreferences("LoginInfo_" + APP, 0).edit().putString("countryCode", k[0]).putString("phoneNumber", k[1]).commit();
			assertEquals(k[2], text(open(app(RegisterCheckView.class)), IdRes.tvPhone));
		}
	}
}
