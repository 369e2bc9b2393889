/*
 * Static UI and device helpers: screen scaling against a 480x800 baseline, recursive font sizing,
 * full-width text normalisation, alert dialogs, and network and package checks. getDisplayScale
 * builds a DisplayScale from an Activity. Callers pass that DisplayScale into the setDisplayScale*
 * and setTextSize methods, which multiply it into layout params and text sizes. Any view passed to
 * those methods must already have layout params.
 */
package com.velnotro.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velnotro.IdRes;
import com.velnotro.StringRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MethodDef {

	/**
	 * This is the baseline design size. It is mutable and shared, so changing it affects every
	 * later getDisplayScale call.
	 */
	public static int resolutionX = 480;
	public static int resolutionY = 800;
	
	public static int getDensityDpi(Activity activity){
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);	
		return metrics.densityDpi;
	}
	
	public static DisplayScale getDisplayScale(Activity activity)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		DisplayScale scale = new DisplayScale();
		
		// In landscape the baseline is swapped. A 1920x1080 screen gives 1920/800 = 2.4 wide and
		// 1080/480 = 2.25 high; a portrait 1080x1920 screen gives 2.25 and 2.4.
		if (metrics.widthPixels > metrics.heightPixels)
		{
			scale.scaleWidth = (float)metrics.widthPixels / (float)resolutionY;
			scale.scaleHeight = (float)metrics.heightPixels / (float)resolutionX;
		}
		else
		{
			scale.scaleWidth = (float)metrics.widthPixels / (float)resolutionX;
			scale.scaleHeight = (float)metrics.heightPixels / (float)resolutionY;
		}
		
		return scale;
	}
	
	public static void setDisplayScale(float width, float height, float fontsize, View v, DisplayScale scale)
	{
		try 
		{
			// A view that is not a TextView throws ClassCastException here; it is caught, so only
			// the view's size is changed.
			TextView tv = (TextView)v;
			if (tv != null)
				setTextSize(tv, fontsize, scale);
		} 
		catch (Exception e1) { e1.printStackTrace(); }
		
		// Sizes are given in baseline pixels: a width of 100 at scaleWidth 2.25 becomes 225 px,
		// truncated by the int cast.
		v.getLayoutParams().height = (int)(height * scale.scaleHeight);
		v.getLayoutParams().width = (int)(width * scale.scaleWidth); 
	}
	
	public static void setDisplayScale(float width, float height, View v, DisplayScale scale)
	{
		v.getLayoutParams().height = (int)(height * scale.scaleHeight); 
		v.getLayoutParams().width = (int)(width * scale.scaleWidth); 
	}
	
	public static void setDisplayScaleWidth(View v, DisplayScale scale)
	{
		// The view is measured without constraints first, so its own desired width is what gets
		// scaled.
		View view = getViewMeasureSpec(v);

		float value = view.getMeasuredWidth();
		
		view.getLayoutParams().width = (int)(value * scale.scaleWidth);
	}
	
	public static void setDisplayScale(float width, View v, DisplayScale scale)
	{
		v.getLayoutParams().width = (int)(width * scale.scaleWidth); 
	}
	
	public static void setDisplayScaleHeight(View v, DisplayScale scale)
	{
		View view = getViewMeasureSpec(v);
		
		float value = view.getMeasuredHeight();
		
		view.getLayoutParams().height = (int)(value * scale.scaleHeight);
	}
	
	public static View getViewMeasureSpec(View v)
	{
		// UNSPECIFIED in both directions lets the view report its natural size; the same view is
		// returned.
		v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return v;
	}
	
	public static void setTextSize(TextView v, float size, DisplayScale scale)
	{
		float value = size;
		
		// Uses the smaller axis scale so text fits both ways: size 14 with scales 2.25 and 2.4
		// becomes 31.5 sp.
		if (scale.scaleWidth < scale.scaleHeight)
			value = scale.scaleWidth * size;
		else
			value = scale.scaleHeight * size;
		
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
	}
	
	/**依據螢幕大小*/
	public static int adjustFontSize(int screenWidth, int screenHeight) {

		// Uses the longer side. A 480x800 screen gives 5*800/320 = 12.5, truncated to 12 and then
		// raised to the floor of 15; a 1080x1920 screen gives 30.
		screenWidth = screenWidth <= screenHeight ? screenHeight 
				: screenWidth;

		int fontSize = (int) (5f * screenWidth / 320f);

		return fontSize >= 15 ? fontSize : 15;
	}
	
	/**依據螢幕大小*/
	public static void changeViewSize(ViewGroup viewGroup, int screenWidth,
			int screenHeight) {
		
		int fontSize = adjustFontSize(screenWidth, screenHeight);

		// Recurses into child groups. Button is tested before TextView because Button is a
		// TextView subclass and would otherwise get the plain size.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {

			View view = viewGroup.getChildAt(i);

			if (view instanceof ViewGroup) {

				changeViewSize((ViewGroup) view, screenWidth, screenHeight);

			} else if (view instanceof Button) {

				((Button) view).setTextSize(fontSize + 2);

			} else if (view instanceof TextView) {

				// The account-settings title gets 4 units more than other text, and buttons get 2
				// more.
				if(view.getId() == IdRes.tvAccountSettingsTitle)
				{
					((TextView) view).setTextSize(fontSize + 4);
				}
				else
				{
					((TextView) view).setTextSize(fontSize);
				}
				
			}
		}
	}
	
	/**
	 * 將轉碼
	 * "【" "】" "！" "："
	 * 換回原本的
	 * "[" "]" "!" ":"。
	 */
	public static String stringFilter(String str) {
		// None of these characters is a regex metacharacter, so replaceAll treats each one
		// literally.
		str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");
		String regEx = "[『』]"; // 清除掉特殊字串
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// Removes the corner-bracket quotes entirely, then trims the surrounding whitespace.
		return m.replaceAll("").trim();
	}
	
	/**
	 * 將全形字元轉半形字元
	 */
	public static String toDBC(String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 12288 is the ideographic space U+3000, which becomes an ASCII space.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// Full-width forms U+FF01 to U+FF5E shift down by 65248 into ASCII: '！' (65281)
			// becomes '!' (33), and 'Ａ' (65313) becomes 'A' (65).
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}
	
	public static void showMsgDialog(Context mContext, String title, String content, String neutralButton) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(content);
		// The empty listener means the button only closes the dialog.
		alertDialogBuilder.setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alertDialogBuilder.show();
	}
	
	public static boolean isNullOrEmpty(String input)
	{
		if (input == null || input.equals("") )
			return true;
		else
			return false;
	}
	
	 /** 檢查手機上是否安裝了指定的軟體
	  * @return true 存在 ， false不存在
	  */
	public static boolean checkApkExist(Context context, String packageName) {  
		if (packageName == null || "".equals(packageName))  
			return false;  
		try {  
			// GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data.
			// A missing package throws NameNotFoundException, which is mapped to false.
			context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);  
			return true;  
		} catch (PackageManager.NameNotFoundException e) {  
			return false;  
		}  
	}
	
	/**斷網提醒*/
	public static boolean checkNetwork(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo(); 
		// A failover network also counts as a failure and shows the alert; only a connected,
		// non-failover network returns true.
		if (networkInfo == null || !networkInfo.isConnected() || networkInfo.isFailover()) { 
			// Uses the single-button overload with a null listener, so the button just closes the
			// dialog.
			displayAlert(mContext, "網路異常", "連線異常  請檢查網路狀況", "返回",null);
			return false; 
		} 
		return networkInfo.isConnected(); 
	}
	
	/** 隱藏鍵盤*/
	public static void hideKeyboard(Activity mActivity,EditText mEditText) {
		InputMethodManager mInputMethodManager = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard even if it was shown explicitly.
		mInputMethodManager.hideSoftInputFromWindow(
				mEditText.getWindowToken(), 0);
	}

	/** 彈出一個提示Dialog*/
	public static void displayAlert(Context mActivity,String title, String text) {
		new AlertDialog.Builder(mActivity)
				.setTitle(title)
				.setMessage(text)
				.setIcon(android.R.drawable.ic_dialog_info)
				.show();
	}
	
	public static void displayAlert(Context mActivity,String title,String yes,DialogInterface.OnClickListener yesevent,String no,DialogInterface.OnClickListener noevent){
		
		AlertDialog.Builder b = new  AlertDialog.Builder(mActivity);
		b.setTitle(title);
		b.setIcon(android.R.drawable.ic_dialog_info);
		// The yes/no overloads cannot be cancelled, so the user must press a button to leave them.
		b.setCancelable(false);
		b.setPositiveButton(yes, yesevent);
		b.setNegativeButton(no, noevent); 
		b.create().show();
	}
	
	public static void displayAlert(Context mActivity,String title,String msg,String yes,DialogInterface.OnClickListener yesevent){
		AlertDialog.Builder b = new  AlertDialog.Builder(mActivity);
		b.setTitle(title);	
		b.setMessage(msg);
		b.setIcon(android.R.drawable.ic_dialog_info);
		b.setCancelable(false);
		b.setPositiveButton(yes, yesevent);
		b.create().show();
	}
	
	public static void displayAlert(Context mActivity,String title,String msg,String yes,DialogInterface.OnClickListener yesevent,String no,DialogInterface.OnClickListener noevent){
		
		AlertDialog.Builder b = new  AlertDialog.Builder(mActivity);
		b.setTitle(title);
		b.setMessage(msg);
		b.setIcon(android.R.drawable.ic_dialog_info);
		b.setCancelable(false);
		b.setPositiveButton(yes, yesevent);
		b.setNegativeButton(no, noevent); 
		b.create().show();
	}
	
	/** 設定部分文字樣式*/
	public static SpannableStringBuilder getHyperlinksStyle(Activity thisActivity){
		String tempString = thisActivity.getString(StringRes.register_phone_view_agree);
		SpannableStringBuilder ssb = new SpannableStringBuilder(tempString);
		// Marks characters 4 through 17 of the agreement string as a link. The string resource
		// must be at least 18 characters long, or setSpan throws.
		ssb.setSpan(new HyperlinkSpan(thisActivity, 1), 4,18,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	public static class DisplayScale
	{
		/**
		 * A value of 1 means no scaling, so an unfilled DisplayScale leaves sizes as given.
		 */
		public float scaleWidth = 1f;
		public float scaleHeight = 1f;
	}
}
