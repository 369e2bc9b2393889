/*
 * Runs the phone-number registration screen: the user picks a country from one of two dialog
 * lists, types a number, ticks the agreement and submits. submitPhoneNumber validates the input,
 * locks the buttons and starts a RegisterPhoneThread with the phone-check request code.
 * handlePhoneResult reads phoneResult and, on status 1, starts the verification request;
 * handleVerifyResult reads verifyResult and, on status 1, starts a five-second countdown.
 * saveLoginInfoAndFinish stores the number and country code in preferences and hands off to the
 * verification screen. The SMS receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.velnotro.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.velnotro.DrawableRes;
import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.api.AccountApi;
import com.velnotro.model.ClassDef.CountryInfo;
import com.velnotro.model.ClassDef.Result;
import com.velnotro.model.LoginLauncher;
import com.velnotro.model.MethodDef;

import java.util.ArrayList;

public class RegisterPhoneView extends Activity {

	/**
	 * The tag constants let the single shared clickListener tell the buttons apart. Each button
	 * gets its tag in initViews before the listener is attached.
	 */
	private Button nextButton;
	private final int tagNext = 102;
	
	private Button comboButton;
	private final int tagCombo = 103;
	TextView countryCodeText;
	TextView countryText;
	
	EditText phoneEdit;
	
	ImageButton checkButton;
	private final int tagCheck = 104;
	/**
	 * Must be true before submitPhoneNumber goes past its first check. It starts false, and
	 * nothing in this class sets it.
	 */
	boolean agreed;
	private TextView agreementText;
	
	private final int tagCancel = 106;

	private MethodDef.DisplayScale displayScale;
	
	private View.OnClickListener clickListener;
	
	/**
	 * Passed to RegisterPhoneThread to choose which request it runs: the phone check first, then
	 * the verification request.
	 */
	private final int requestCheckPhone = 201, requestVerify = 202;
	
	String appId, appSecret;
	public AccountApi apiClient;

	ProgressDialog progressDialog;
	/**
	 * Results of the two requests. The handler methods read status, errorCode and errorMessage
	 * from them, so each must be set before its handler runs.
	 */
	Result phoneResult, verifyResult;
	
	// common countries
	ArrayList<CountryInfo> commonCountries;
	private String[] commonCountryNames;
	final CharSequence[] commonCountryLabels = { "常用國家", "其它國家" };
	
	ArrayList<CountryInfo> otherCountries;
	private String[] otherCountryNames;

	/**
	 * Static, so the values are shared by every instance of this screen. countryCode is stored
	 * without the leading plus sign (see handlePhoneResult).
	 */
	static String phoneNumber, countryCode;
	
	boolean smsInProgress = false;
	// the SMS broadcast receiver
	private BroadcastReceiver smsReceiver = new RegisterPhoneSmsReceiver(this);

	/**
	 * The standard Android broadcast action for an incoming SMS. onCreate uses it to build the
	 * receiver's IntentFilter.
	 */
	public static String smsReceivedAction = "android.provider.Telephony.SMS_RECEIVED";
	Handler handler = new RegisterPhoneHandler(this);

	/**
	 * Passes the total duration in milliseconds and a fixed 1000 ms interval to CountdownTimer.
	 * The only caller in this class passes 5000.
	 */
	private void startCountdown(long countdownDuration) {
		new CountdownTimer(this, countdownDuration, 1000L).start();
	}

	/**
	 * Locks or unlocks the check box, the next button and the country button together. This keeps
	 * a second submission or a country change from starting while a request runs.
	 */
	private void setButtonsEnabled(boolean enabled) {
		checkButton.setEnabled(enabled);
		nextButton.setEnabled(enabled);
		comboButton.setEnabled(enabled);
	}

	/**
	 * Only spaces and newlines count as blank, so " \n " returns true and " a" returns false. A
	 * tab counts as content. An empty string returns true at once, and a null argument throws
	 * NullPointerException from length().
	 */
	public static boolean isBlank(String str) {
		int strLen;
		if ((strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((!str.substring(i, i + 1).equals(" "))
					&& (!str.substring(i, i + 1).equals("\n"))) {
				return false;
			}
		}
		return true;
	}

	private void initViews() {
		// Built first from appId and appSecret, so this method must run after onCreate has read
		// them from the intent extras.
		apiClient = new AccountApi(appId, appSecret);

		setContentView(LayoutRes.register_phone_view);
		displayScale = MethodDef.getDisplayScale(this);

		comboButton = (Button) findViewById(IdRes.btnCombo);
		comboButton.setTag(tagCombo);
		// clickListener must already exist here, which is why onCreate calls createClickListener
		// before initViews.
		comboButton.setOnClickListener(clickListener);

		countryCodeText = (TextView) findViewById(IdRes.tvCountryCode);
		countryText = (TextView) findViewById(IdRes.tvCountry);

		phoneEdit = (EditText) findViewById(IdRes.etPhone);
		
		checkButton = (ImageButton) findViewById(IdRes.btnCheck);
		checkButton.setTag(tagCheck);
		checkButton.setOnClickListener(clickListener);
		
		agreementText = (TextView) findViewById(IdRes.tvAgree);
		
		nextButton = (Button) findViewById(IdRes.btnNext);
		nextButton.setTag(tagNext);
		nextButton.setOnClickListener(clickListener);
		
		// Each control is sized from a fixed width and height pair, adjusted by the displayScale
		// read above.
		MethodDef.setDisplayScale(333, 65, comboButton, displayScale);
		MethodDef.setDisplayScale(333, 65, phoneEdit, displayScale);
		MethodDef.setDisplayScale(27, 27, checkButton, displayScale);
		MethodDef.setDisplayScale(333, 65, nextButton, displayScale);

		// One progress dialog is reused across requests. Request paths show and hide it, and only
		// onDestroy dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(
				DrawableRes.progress_dialog_icon_drawable_animation));
		progressDialog.setMessage(getString(StringRes.automatic_verification));
		
		// build common countries
		commonCountries = buildCommonCountries();
		// The name arrays run parallel to their country lists. Index i in a dialog maps to the
		// CountryInfo at index i, so both must be built from the same list in the same order.
		commonCountryNames = new String[commonCountries.size()];
		for (int i = 0; i < commonCountries.size(); i++) {
			CountryInfo country = commonCountries.get(i);
			commonCountryNames[i] = country.name;
		}
		
		// build other countries
		otherCountries = buildOtherCountries();
		otherCountryNames = new String[otherCountries.size()];
		for (int i = 0; i < otherCountries.size(); i++) {
			CountryInfo country = otherCountries.get(i);
			otherCountryNames[i] = country.name;
		}
		
		
	    // LinkMovementMethod is needed for the link spans from getHyperlinksStyle to respond to
	    // taps.
	    SpannableStringBuilder ssb = MethodDef.getHyperlinksStyle(this);
	    agreementText.setText(ssb);
	    agreementText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void createClickListener() {
		clickListener = new RegisterPhoneClickListener(this);
	}

	/**
	 * The list rows come from commonCountryNames, and CommonCountrySelectListener handles a tap on
	 * one. The neutral cancel button has no listener and only closes the dialog.
	 */
	final void showCommonCountryDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("常用國家選擇");
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setNeutralButton(getString(StringRes.cancel), null);
		dialog.setItems(commonCountryNames, new CommonCountrySelectListener(this));
		dialog.create().show();
	}
	
	/**
	 * Same as the common dialog, but it lists otherCountryNames and routes the choice to
	 * OtherCountrySelectListener.
	 */
	final void showOtherCountryDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("其它國家選擇");
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setNeutralButton(getString(StringRes.cancel), null);
		dialog.setItems(otherCountryNames, new OtherCountrySelectListener(this));
		dialog.create().show();
	}

	/**
	 * Checks run in a fixed order: agreement first, then empty input, then format. Only when all
	 * pass are the buttons locked and the phone check request started, so each failed check leaves
	 * the screen usable.
	 */
	final void submitPhoneNumber() {
		if (!agreed) {
			MethodDef.displayAlert(this,
                    "註冊失敗",
                    "請勾選閱讀並同意使用條款與隱私政策等",
					getString(StringRes.back), null);
		} else {
			// Stored in the static field, so the value is kept for saveLoginInfoAndFinish.
			phoneNumber = phoneEdit.getText().toString();
			if (isBlank(phoneNumber)) {
				// Clears a whitespace-only entry so the field is empty when the alert appears.
				phoneEdit.setText("");
				MethodDef.displayAlert(this,
                        "註冊失敗",
                        "請輸入手機號碼",
						getString(StringRes.back), null);
			} else if (countryCodeText.getText().toString().equals("+886")
					&& (phoneNumber.length() != 10 || !phoneNumber.startsWith("09"))) {
                MethodDef.displayAlert(this,
                        "註冊失敗",
                        "手機門號格式有誤，請重新輸入",
                        getString(StringRes.back), null);
            } else {
				// Buttons stay disabled and the progress dialog stays open until a result handler
				// re-enables and hides them.
				setButtonsEnabled(false);
				progressDialog.show();
				new RegisterPhoneThread(this, requestCheckPhone).start();
			}
		}
	}

	final void handlePhoneResult() {
		if (phoneResult.status != 1) { // not success
			// Error code "1019" gets a two-button dialog saying the account already exists. One
			// button lets the user re-enter the number, the other leads to logging in with another
			// account. Any other error shows the server's errorMessage.
			if (phoneResult.errorCode.equals("1019")) {
				MethodDef.displayAlert(this, "註冊失敗", "此帳號已存在！\n" +
                                "請選擇「確定」重新輸入您的門號或「取消」以其他帳號登入。",
						 "確定", new ExistingAccountConfirmListener(this),
                        "取消", new ExistingAccountCancelListener(this));
			} else {
				MethodDef.displayAlert(this, "註冊失敗",
						phoneResult.errorMessage, getString(StringRes.back),
						null);
			}
			setButtonsEnabled(true);
			progressDialog.hide();
		} else {
			// Drops the leading "+" from the shown code, so "+886" becomes "886". The progress
			// dialog and the locked buttons carry over into the verification request.
			countryCode = countryCodeText.getText().toString().substring(1);
			new RegisterPhoneThread(this, requestVerify).start();
		}
	}

	final void handleVerifyResult() {
		if (verifyResult.status != 1) {
			setButtonsEnabled(true);
			progressDialog.hide();
			// Error code "801" gets a dialog saying a code was already requested within 24 hours,
			// and DuplicateRequestConfirmListener handles its confirm button.
			if (verifyResult.errorCode.equals("801")) {
				MethodDef.displayAlert(this,
                        "註冊失敗",
                        "註冊會員:您於24小時內已申請過驗證碼, 請確認讀取簡訊並回填",
						getString(StringRes.determine),
						new DuplicateRequestConfirmListener(this));
			} else {
				MethodDef.displayAlert(this,
                        "註冊失敗",
                        verifyResult.errorMessage,
						getString(StringRes.determine), null);
			}
		} else { // get verification success
			// On success the buttons stay disabled and the progress dialog stays open while the
			// countdown runs.
			startCountdown(5000L);
		}
	}

	final void saveLoginInfoAndFinish() {
		// The preferences file name includes appId, so each app keeps its own saved number.
		SharedPreferences sharedPreferences = getSharedPreferences("LoginInfo_"+appId, MODE_PRIVATE);
		// Each value is written by its own edit and commit, and commit writes synchronously. Both
		// are saved before the verification screen launches.
		sharedPreferences.edit().putString("phoneNumber", phoneNumber).commit();
		sharedPreferences.edit().putString("countryCode", countryCode).commit();
		
		setButtonsEnabled(true);
		progressDialog.hide();
		// Passes appId and appSecret on, so the next screen uses the same credentials this one was
		// started with.
		LoginLauncher.launchVerification(this, appId, appSecret);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results with RESULT_OK and request code 1002 are handled. Other results are ignored
		// and the screen stays open.
		if (resultCode == RESULT_OK) {
			Intent intent;
			Bundle bundle;
			switch (requestCode) {			
			case 1002:
				// Copies account and password into a new result intent, so this screen's caller
				// receives the login details, and then finishes.
				String account = data.getExtras().getString("account");
				String password = data.getExtras().getString("password");
				intent = new Intent();
				bundle = new Bundle();
				bundle.putString("account", account);
				bundle.putString("password", password);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent); 
				finish();				
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered before the extras check, so the receiver is registered even if onCreate
		// finishes early. onDestroy can therefore always unregister it.
		registerReceiver(smsReceiver, new IntentFilter(smsReceivedAction));
		Bundle extras = getIntent().getExtras();
		appId = extras.getString("appID");
		appSecret = extras.getString("appSecret");

		// With either credential missing, the screen logs the error, shows a toast and finishes
		// without building any views. Fields such as progressDialog stay null.
		if (appId == null || appSecret == null) { // AppID or AppSecret is null
			Log.e("error", "appID or appSecret is null.");
			Toast.makeText(this, getString(StringRes.parameter_incorrect),
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			createClickListener();
			initViews();
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Registered in onCreate even when it finished early.
		unregisterReceiver(smsReceiver);
		// Null when onCreate finished early, because initViews never ran.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Returns six entries in the order the common-country dialog shows them. Codes are stored
	 * without a plus sign, and each of these countries also appears in the other-country list.
	 */
	public ArrayList<CountryInfo>  buildCommonCountries(){
		ArrayList<CountryInfo>  resultList = new ArrayList<CountryInfo> ();
				
		resultList.add(new CountryInfo("886", "台灣 Taiwan"));
		resultList.add(new CountryInfo("852", "香港 Hong Kong"));
		resultList.add(new CountryInfo("86", "中國 China"));
		resultList.add(new CountryInfo("853", "澳門 Macau"));
				
		resultList.add(new CountryInfo("65", "新加坡 Singapore"));
		resultList.add(new CountryInfo("60", "馬來西亞 Malaysia"));
		
		return resultList;
	}

	/**
	 * Builds the full list shown by the other-country dialog, whose tap position indexes into this
	 * list in insertion order. Some codes are stored as written, such as "1 - 242" with spaces and
	 * a hyphen, and several entries share the code "1".
	 */
	public ArrayList<CountryInfo> buildOtherCountries() {

		ArrayList<CountryInfo> resultList = new ArrayList<CountryInfo>();

        resultList.add(new CountryInfo("355","阿爾巴尼亞 Albania"));
        resultList.add(new CountryInfo("213","阿爾及利亞 Algeria"));
        resultList.add(new CountryInfo("376","安道爾 Andorra"));
        resultList.add(new CountryInfo("54","阿根廷 Argentina"));
        resultList.add(new CountryInfo("61","澳大利亞 Australia"));
        resultList.add(new CountryInfo("43","奧地利 Austria"));
        resultList.add(new CountryInfo("1 - 242","巴哈馬 Bahamas"));
        resultList.add(new CountryInfo("973","巴林 Bahrain"));
        resultList.add(new CountryInfo("880","孟加拉 Bangladesh"));
        resultList.add(new CountryInfo("32","比利時 Belgium"));
        resultList.add(new CountryInfo("501","貝里斯 Belize"));
        resultList.add(new CountryInfo("975","不丹 Bhutan"));
        resultList.add(new CountryInfo("591","玻利維亞 Bolivia"));
        resultList.add(new CountryInfo("55","巴西 Brazil"));
        resultList.add(new CountryInfo("673","汶萊 Brunei"));
        resultList.add(new CountryInfo("359","保加利亞 Bulgaria"));
        resultList.add(new CountryInfo("855","柬埔寨 Cambodia"));
        resultList.add(new CountryInfo("237","喀麥隆 Cameroon"));
        resultList.add(new CountryInfo("1","加拿大 Canada"));
        resultList.add(new CountryInfo("236","中非共和國 Central African"));
        resultList.add(new CountryInfo("56","智利 Chile"));
        resultList.add(new CountryInfo("86","中國 China"));
        resultList.add(new CountryInfo("7","俄羅斯 C.I.S (Russia)"));
        resultList.add(new CountryInfo("57","哥倫比亞 Colombia"));
        resultList.add(new CountryInfo("242","剛果 Congo"));
        resultList.add(new CountryInfo("506","哥斯大黎加 Casta Rica"));
        resultList.add(new CountryInfo("53","古巴 Cuba"));
        resultList.add(new CountryInfo("357","賽普勒斯 Cyprus"));
        resultList.add(new CountryInfo("420","捷克 Czech Rep."));
        resultList.add(new CountryInfo("45","丹麥 Denmark"));
        resultList.add(new CountryInfo("1 - 809","多明尼加 Dominican Rep."));
        resultList.add(new CountryInfo("593","厄瓜多 Ecuador"));
        resultList.add(new CountryInfo("20","埃及 Egypt"));
        resultList.add(new CountryInfo("503","薩爾瓦多 El Salvador"));
        resultList.add(new CountryInfo("372","愛沙尼亞 Estonia"));
        resultList.add(new CountryInfo("251","衣索匹亞 Ethiopia"));
        resultList.add(new CountryInfo("679","斐濟 Fiji"));
        resultList.add(new CountryInfo("358","芬蘭 Finland"));
        resultList.add(new CountryInfo("33","法國 France"));
        resultList.add(new CountryInfo("241","加彭共和國 Gabonese Rep."));
        resultList.add(new CountryInfo("49","德國 Germany"));
        resultList.add(new CountryInfo("350","直布羅陀 Gibraltar"));
        resultList.add(new CountryInfo("1 - 473","格瑞那達 Grenada"));
        resultList.add(new CountryInfo("1 - 671","關島 Guam"));
        resultList.add(new CountryInfo("502","瓜地馬拉 Guatemala"));
        resultList.add(new CountryInfo("509","海地 Haiti"));
        resultList.add(new CountryInfo("30","希臘 Hellenic"));
        resultList.add(new CountryInfo("504","宏都拉斯 Honduras"));
        resultList.add(new CountryInfo("852","香港 Hong Kong"));
        resultList.add(new CountryInfo("36","匈牙利 Hungary"));
        resultList.add(new CountryInfo("354","冰島 Iceland"));
        resultList.add(new CountryInfo("91","印度 India"));
        resultList.add(new CountryInfo("62","印尼 Indonesia"));
        resultList.add(new CountryInfo("98","伊朗 Iran"));
        resultList.add(new CountryInfo("964","伊拉克 Irag"));
        resultList.add(new CountryInfo("353","愛爾蘭 Ireland"));
        resultList.add(new CountryInfo("972","以色列 Israel"));
        resultList.add(new CountryInfo("39","義大利 Italy"));
        resultList.add(new CountryInfo("225","象牙海岸 Ivory Coast Rep."));
        resultList.add(new CountryInfo("1 - 876","牙買加 Jamaica"));
        resultList.add(new CountryInfo("81","日本 Japan"));
        resultList.add(new CountryInfo("962","約旦 Jordan"));
        resultList.add(new CountryInfo("254","肯亞 Kenya"));
        resultList.add(new CountryInfo("850","北韓 Korea North"));
        resultList.add(new CountryInfo("82","南韓 Korea South"));
        resultList.add(new CountryInfo("965","科威特 Kuwait"));
        resultList.add(new CountryInfo("856","寮國 Laos"));
        resultList.add(new CountryInfo("961","黎巴嫩 Lebanon"));
        resultList.add(new CountryInfo("266","賴索托 Lesotho"));
        resultList.add(new CountryInfo("231","賴比瑞亞 Liberia"));
        resultList.add(new CountryInfo("218","利比亞 Libya"));
        resultList.add(new CountryInfo("352","盧森堡 Luxembourg"));
        resultList.add(new CountryInfo("853","澳門 Macau"));
        resultList.add(new CountryInfo("261","馬達加斯加"));
        resultList.add(new CountryInfo("265","馬拉威 Malawi"));
        resultList.add(new CountryInfo("60","馬來西亞 Malaysia"));
        resultList.add(new CountryInfo("960","馬爾地夫 Maldives"));
        resultList.add(new CountryInfo("356","馬爾他 Malta"));
        resultList.add(new CountryInfo("230","摩里西斯 Mauritius"));
        resultList.add(new CountryInfo("52","墨西哥 Mexico"));
        resultList.add(new CountryInfo("377","摩納哥 Monaco"));
        resultList.add(new CountryInfo("976","蒙古 Mongolia"));
        resultList.add(new CountryInfo("212","摩洛哥 Morocco"));
        resultList.add(new CountryInfo("258","莫三比克"));
        resultList.add(new CountryInfo("95","緬甸 Myanmar"));
        resultList.add(new CountryInfo("977","尼泊爾 Nepal"));
        resultList.add(new CountryInfo("31","荷蘭 Netherlands"));
        resultList.add(new CountryInfo("687","新喀里多尼亞 New Caledonia"));
        resultList.add(new CountryInfo("64","紐西蘭 New Zealand"));
        resultList.add(new CountryInfo("505","尼加拉瓜 Nicaragua"));
        resultList.add(new CountryInfo("227","尼日共和國 Niger"));
        resultList.add(new CountryInfo("234","奈及利亞 Nigeria"));
        resultList.add(new CountryInfo("47","挪威 Norway"));
        resultList.add(new CountryInfo("968","阿曼 Oman"));
        resultList.add(new CountryInfo("92","巴基斯坦 Pakistan"));
        resultList.add(new CountryInfo("680","帛琉 Palau"));
        resultList.add(new CountryInfo("507","巴拿馬 Panama"));
        resultList.add(new CountryInfo("675","巴布亞紐幾內亞 Papua New Guinea"));
        resultList.add(new CountryInfo("595","巴拉圭 Paraguay"));
        resultList.add(new CountryInfo("51","秘魯 Peru"));
        resultList.add(new CountryInfo("63","菲律賓 Philippines"));
        resultList.add(new CountryInfo("48","波蘭 Poland"));
        resultList.add(new CountryInfo("351","葡萄牙 Portugal"));
        resultList.add(new CountryInfo("1 - 787","波多黎各 Puerto Rico"));
        resultList.add(new CountryInfo("974","卡達 Qatar"));
        resultList.add(new CountryInfo("40","羅馬尼亞 Romania"));
        resultList.add(new CountryInfo("1 - 670","北馬里亞納群島 Northern Mariana Islands"));
        resultList.add(new CountryInfo("966","沙烏地阿拉伯 Saudi Arabia"));
        resultList.add(new CountryInfo("221","塞內加爾 Senegal"));
        resultList.add(new CountryInfo("65","新加坡 Singapore"));
        resultList.add(new CountryInfo("421","斯洛伐克 Slovak"));
        resultList.add(new CountryInfo("677","所羅門群島 Solomon"));
        resultList.add(new CountryInfo("27","南非 South Africa Rep."));
        resultList.add(new CountryInfo("34","西班牙 Spain"));
        resultList.add(new CountryInfo("94","斯里蘭卡 Sri Lanka"));
        resultList.add(new CountryInfo("249","蘇丹 Sudan"));
        resultList.add(new CountryInfo("268","史瓦濟蘭 Swaziland"));
        resultList.add(new CountryInfo("46","瑞典 Sweden"));
        resultList.add(new CountryInfo("41","瑞士 Switzerland"));
        resultList.add(new CountryInfo("963","敘利亞 Syria"));
        resultList.add(new CountryInfo("886","台灣 Taiwan"));
        resultList.add(new CountryInfo("255","坦尚尼亞 Tanzania"));
        resultList.add(new CountryInfo("66","泰國 Thailand"));
        resultList.add(new CountryInfo("1 - 868","特立尼達和多巴哥 Trinidad & Tobago"));
        resultList.add(new CountryInfo("216","突尼西亞 Tunisia"));
        resultList.add(new CountryInfo("90","土耳其 Turkey"));
        resultList.add(new CountryInfo("256","烏干達 Uganda"));
        resultList.add(new CountryInfo("971","阿拉伯聯合大公國 U.A.E."));
        resultList.add(new CountryInfo("44","英國 U.K."));
        resultList.add(new CountryInfo("380","烏克蘭 Ukraina"));
        resultList.add(new CountryInfo("1","美國 U.S.A."));
        resultList.add(new CountryInfo("598","烏拉圭 Uruguay"));
        resultList.add(new CountryInfo("58","委內瑞拉 Venezuela"));
        resultList.add(new CountryInfo("84","越南 Vietnam"));
        resultList.add(new CountryInfo("967","葉門共和國 Yemen Rep."));
        resultList.add(new CountryInfo("389","馬其頓 Macedonia"));
        resultList.add(new CountryInfo("243","剛果共和國 Congo Rep."));
        resultList.add(new CountryInfo("263","辛巴威 Zimbabwe"));
		return resultList;
	}

}
