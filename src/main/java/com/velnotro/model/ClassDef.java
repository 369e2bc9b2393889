/*
 * Plain data holders passed between the login, account and web-service code; every field is public
 * and mutable.
 */
package com.velnotro.model;

public class ClassDef {

	public static class CountryInfo {
		public String code;
		public String name;
		
		public CountryInfo(String code, String name) {
			this.code = code;
			this.name = name;
		}
	}

	public static class HDLoginResult {
		public String flag = "";
		public String context = "";
		public String account = "";
		public String money = "";
		public String message = "";
	}

	public static class LoginResult {
		
		/**
		 * These are the values stored in loginType; a fresh LoginResult starts at NOT_LOGIN with
		 * isLogin false.
		 */
		public static final int NOT_LOGIN = 0;//未登入
		public static final int WAYI_LOGIN = 1;//會員登入
		public static final int FB_LOGIN = 2;//FB 登入
		public static final int QUICK_LOGIN = 3;//快速登入
		public static final int GOOGLE_LOGIN = 4;//Google登入
		public static final int HD_LOGIN = 5;
		
		public boolean isLogin = false;
		public boolean isBinding = false;
		public String uid = "";
		public String pid = "";
		public String accessToken = "";
		/**
		 * Kept as a string; WayiSDKHelper overwrites it with the server time before the result is
		 * signed.
		 */
		public String unixTime = "0";
		public int loginType = NOT_LOGIN;
		public Result result = new Result();
		/**
		 * Filled by WayiSDKHelper from JNIInterface.getSign after unixTime has been set.
		 */
		public String sign = "";
		
		
	}

	public static class MemberInfo {
		/**
		 * No defaults in this class, so every field stays null until it is assigned.
		 */
		public String uid;
		public String username;
		public String pid;
		public String logintype;
		public String sex;
		public String birth;
		public String avatar;
		public String avatar_small;
		public String opid;
		public String resideprovince;
		public String residecity;
		public String email;
	}

	public static class Result
	{
		/**
		 * The defaults describe a failed server connection (code "999"), so a Result that nobody
		 * fills in reads as a failure.
		 */
		public int status = 0;
		public String code = "999";
		
		public String message = "伺服器連線失敗，請稍後再試。";
		
		public String errorCode = "999";
		
		public String errorMessage = "伺服器連線失敗，請稍後再試。";
		
		public int error;
		
		public String accessToken = "";
	}

	public static class WebServiceResult
	{
		public String retval = "";
		public String message = "";
		public String FLAG = "";
		public String ACCOUNT = "";
	}
}
