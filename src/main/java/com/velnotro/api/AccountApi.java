/*
 * Client for the account web service. Static calls build request URLs from the native-supplied API
 * base path, send them through HttpUtil, and unpack the JSON reply into Result, MemberInfo or
 * LoginResult objects. Instance calls also use the stored client id and secret to sign
 * registration payloads with signParams, whose output verifySignature can check. Most failures are
 * caught and turned into a Result with error code "999" or into a half-filled object, rather than
 * thrown. Access tokens containing "|" are percent-encoded by hand before they go into a query
 * string.
 */
package com.velnotro.api;

import android.util.Base64;
import android.util.Log;

import com.velnotro.model.Algorithm;
import com.velnotro.model.ClassDef.LoginResult;
import com.velnotro.model.ClassDef.MemberInfo;
import com.velnotro.model.ClassDef.Result;
import com.velnotro.model.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi {

	/**
	 * secretKey is the HMAC key used by signParams and verifySignature. clientId is appended as
	 * client_id to the signed registration requests. Static methods ignore both.
	 */
	private String clientId = "", secretKey = "";
	
	public AccountApi(String cId, String sKey){
		clientId = cId;
		secretKey = sKey;
	}
	
	public static String fetchClientToken(String clientId, String secretKey) {
		// Parameters are concatenated without URL encoding, so the id and secret must already be
		// query-safe. The raw response body is returned unparsed.
		String requestUrl = JNIInterface.getApiPath() + "/oauth/access_token?client_id=" + clientId + "&client_secret=" + secretKey + "&grant_type=client_credentials";
        return HttpUtil.request(requestUrl, "GET", "");
    }
	
	/**
	 * Produces a signed request string. It URL-encodes the JSON, Base64-encodes that, computes
	 * HMAC-SHA256 of the Base64 text with secretKey, joins them as "<Base64 MAC>.<Base64
	 * payload>", then URL-encodes the whole. A 32-byte MAC becomes 44 Base64 characters ending in
	 * "=", which the final encoding turns into "%3D". On any exception the partly built string, or
	 * "", is returned.
	 */
	public String signParams(String jsonString){
		
		String jsonStr = "";
        try {
        	jsonStr = URLEncoder.encode(jsonString, "utf-8");
            // Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline.
            // Stripping them keeps the payload in one piece, so the MAC is computed over exactly
            // the text that is sent.
            jsonStr = Base64.encodeToString(jsonStr.getBytes("UTF-8"), Base64.DEFAULT).replace("\n", "");
            byte[] digestWrite = hmacSha256("HmacSHA256", jsonStr, this.secretKey);
            jsonStr = Base64.encodeToString(digestWrite, Base64.DEFAULT).replace("\n", "") + "." + jsonStr;
            jsonStr = URLEncoder.encode(jsonStr, "utf-8");
            jsonStr = jsonStr.replace("\n", "").trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        } 
        return jsonStr;
	}
	
	/**
	 * Checks a value of the form signParams produces. It URL-decodes once, splits at the first dot
	 * into signature and payload, and compares the signature with the Base64 HMAC-SHA256 of the
	 * payload text. Returns false if there is no dot, because substring(0, -1) throws and is
	 * caught, and on any other exception.
	 */
	public boolean verifySignature(String str, String signedRequest){
		
		boolean result = false;
		try{
			String requestValue = URLDecoder.decode(signedRequest, "UTF-8");	
			int dotIndex = requestValue.indexOf(".");
			
			byte[] payloadBytes;
			
			String signature = requestValue.substring(0, dotIndex);
			String payload = requestValue.substring(dotIndex+1, requestValue.length());
			
			payloadBytes = Base64.decode(payload, Base64.DEFAULT);
			String jsonString = new String(payloadBytes, "UTF-8");
			
			// jsonString is only used in the log line below; the comparison works on the raw
			// payload text.
			jsonString = URLDecoder.decode(payload, "UTF-8");
			
			Log.d("decode", signature + " ; " + payload + " ; " + jsonString );
			byte[] expectedHmac = hmacSha256("HmacSHA256", payload, this.secretKey);
			// trim() removes the trailing newline that Base64.DEFAULT adds. A 44-character
			// encoding of a 32-byte MAC fits on one line, so no inner newlines remain.
			if(signature.equals(Base64.encodeToString(expectedHmac, Base64.DEFAULT).trim())){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * The Mac instance is always HmacSHA256, whatever algo holds. Key and value are turned into
	 * ASCII bytes, and the key is trimmed first, so spaces around the secret do not change the
	 * MAC. Returns null if the algorithm, the encoding or the key is rejected.
	 */
	public static byte[] hmacSha256(String algo, String value, String key) {
        byte[] retValue = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(key.trim().getBytes("ASCII"), mac.getAlgorithm());
            mac.init(secret);
            retValue = mac.doFinal(value.getBytes("ASCII"));
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
        return retValue;
    }
	
	/**
	 * A reply whose body is the literal "true" means success (status 1). Anything else is read as
	 * {"error":{"error_code","error_message"}} with status 0. A body that is not such JSON falls
	 * through to networkErrorResult, giving code "999". result must not be null, since equals is
	 * called on it.
	 */
	public static Result parseResult(String result){
		Result registerResult = new Result();
		JSONObject json;
		
		if(result.equals("true")){
			registerResult.status = 1;
		}else{
			registerResult.status = 0;
			
			try{
				json = new JSONObject(result);
				registerResult.errorCode = json.getJSONObject("error").getString("error_code");
				registerResult.errorMessage = json.getJSONObject("error").getString("error_message");
			}catch(JSONException e){
				return networkErrorResult(e);
			}
		}
		
		return registerResult;
	}
	
	/**
	 * Shared failure shape: status 0, errorCode "999" and a fixed user-facing message. The
	 * exception is only printed.
	 */
	public static Result networkErrorResult(Exception e){
		Result result = new Result();
		
		e.printStackTrace();
        //failed to connect to server
        result.status = 0;
        result.errorCode = "999";
        result.errorMessage = "伺服器連線失敗，請稍後再試。";
                   
        return result;
	}
	
	public static MemberInfo getMemberInfo(String logintype, String avatarsize, String accessToken){
		// The token goes into the query string unencoded, so its "|" is percent-encoded by hand
		// here. Other reserved characters pass through as they are.
		accessToken = accessToken.replace("|", "%7C");
	
		MemberInfo memberInfo = new MemberInfo();
		
		String requestUrl = JNIInterface.getApiPath() + "/v1/" + logintype + "/user?avatar_size=" + avatarsize + "&access_token=" + accessToken;
        String usersResult = HttpUtil.request(requestUrl, "GET", "");
        
		// Fields are read in order, and getString throws on the first missing key, so a partial
		// reply leaves that field and every later one unset. The exception is swallowed, so
		// callers must inspect the fields to detect failure.
		try
        {
            JSONObject json = new JSONObject(usersResult);
            memberInfo.uid = json.getString("uid");
            memberInfo.logintype = json.getString("logintype");
            memberInfo.pid = json.getString("pid");
            memberInfo.opid = json.getString("opid");
            memberInfo.username = json.getString("username");
            memberInfo.sex = json.getString("sex");
            memberInfo.birth = json.getString("birth");
            memberInfo.resideprovince = json.getString("resideprovince");
            memberInfo.residecity = json.getString("residecity");
            memberInfo.email = json.getString("email");
            memberInfo.avatar = json.getString("avatar");
            memberInfo.avatar_small = json.getString("avatar_small");
            
        }catch(Exception e){
            e.printStackTrace();
        }
		
		return memberInfo;
	}
	
	public static LoginResult openIdLogin(String logintype, String uid, String clientId) {
		// Seconds since the epoch, sent as ts and mixed into the signature.
		long time = System.currentTimeMillis() / 1000;
		
		String sigSource = logintype + uid + clientId + time;
		
		// The signature is the MD5 of the plain concatenation with no separators. For example,
		// logintype "google", uid "42", clientId "abc" and ts 1000 hash the text
		// "google42abc1000".
		String sig = Algorithm.MD5(sigSource);
		
		String requestUrl = JNIInterface.getApiPath() + "/oauth/openid_access_token?logintype=" + logintype + "&uid=" + uid + "&client_id=" + clientId + "&ts=" + time + "&sig=" + sig;
        String usersResult = HttpUtil.request(requestUrl, "GET", "");
        
        LoginResult result = new LoginResult();
		try
        {
            JSONObject json = new JSONObject(usersResult);
            result.uid = json.getString("uid");
            result.pid = json.getString("pid");
            result.accessToken = json.getString("access_token");
            
            // Login types other than these three leave loginType at its default. isLogin is
            // reached only if uid, pid and access_token were all present.
            if(logintype.equals("facebook"))
        		result.loginType = LoginResult.FB_LOGIN;
        	else if(logintype.equals("google"))
            	result.loginType = LoginResult.GOOGLE_LOGIN;
            else if(logintype.equals("941HD"))
	    		result.loginType = LoginResult.HD_LOGIN;
            result.isLogin = true;
        }catch(Exception e){
        	e.printStackTrace();
        }
		
		return result;
	}
	
	public static MemberInfo getMeInfo(String accessToken) {
		accessToken = accessToken.replace("|", "%7C");
	
		MemberInfo memberInfo = new MemberInfo();
		
		// Only uid, pid and logintype are read from this reply.
		String requestUrl = JNIInterface.getApiPath() + "/v1/me/user?&access_token=" + accessToken;
        String usersResult = HttpUtil.request(requestUrl, "GET", "");
        
		try
        {
            JSONObject json = new JSONObject(usersResult);
            memberInfo.uid = json.getString("uid");
            memberInfo.pid = json.getString("pid");
            memberInfo.logintype = json.getString("logintype");
        }catch(Exception e){
            e.printStackTrace();
        }
		
		return memberInfo;
	}
	
	public static Result verifyAccessToken(String accessToken){
		Result result = new Result();
		
		// A null token skips the request and returns a Result with default fields.
		if(accessToken != null){
			accessToken = accessToken.replace("|", "%7C");
			
			String requestUrl = JNIInterface.getApiPath() + "/oauth/verify_access_token?access_token=" + accessToken;
			try {
				String callResult = HttpUtil.request(requestUrl, "GET", "");
				
				JSONObject jsonObject = new JSONObject(callResult);
				
				// The presence of access_token signals success. Failures fill code and message,
				// not errorCode and errorMessage, which only the catch block below sets.
				if(jsonObject.has("access_token")){
					result.status = 1;
				}else{
					result.status = 0;
					
					JSONObject error = jsonObject.getJSONObject("error");
					result.code = error.getString("code");
					result.message = error.getString("message");
				}
			} catch(Exception e){
				e.printStackTrace();
		
				//failed to connect to server
				result.status = 0;
				result.errorCode = "999";
				result.errorMessage = "伺服器連線失敗，請稍後再試。";
				
			}
		}
		
		return result;	
	}
	
	/**
	 * Posts account and password as form fields. An error value of 0 means success and stores
	 * login_token in accessToken; any other value keeps error_message. Unparseable replies or
	 * missing keys set error to 999.
	 */
	public static Result login(String account, String password){
		Result result = new Result();
		
		String requestUrl = JNIInterface.getApiPath() + "/login";
        
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("account", account));
        nameValuePairs.add(new BasicNameValuePair("password", password));
        String callResult = HttpUtil.request(requestUrl, "POST", nameValuePairs);
        
        try
        {
            JSONObject json = new JSONObject(callResult);
            result.error = json.getInt("error");
            if(result.error == 0)
            {
                result.message = json.getString("message");
                result.accessToken = json.getString("login_token");
            }else{
                result.errorMessage = json.getString("error_message");
            }        
        }catch(Exception e){
            e.printStackTrace();
            
            result.error = 999;
            result.errorMessage = "伺服器連線失敗，請稍後再試。";
        }
		
		return result;	
	}
	
	public static String getServerTime(){
        String requestUrl = JNIInterface.getApiPath() + "/v1/gettime";
        return HttpUtil.request(requestUrl, "GET", "");
    }
	
	/**
	 * Returns "" without a request when access_token is null; otherwise returns the raw response
	 * body.
	 */
	public static String getAppAccessToken(String client_id, String client_secret, String access_token){
		String callResult;
        
        if(access_token == null){
            callResult = "";
        }
        else {
            access_token = access_token.replace("|", "%7C");//url Encode
            String requestUrl = JNIInterface.getApiPath() + "/oauth/access_token?client_id=" + client_id + "&client_secret=" + client_secret + "&access_token=" + access_token + "&grant_type=client_credentials";
            callResult = HttpUtil.request(requestUrl, "GET", "");
        }
        return callResult;
    }
	
	/**
	 * Sends a signed registration request as GET query parameters and interprets the reply with
	 * parseResult. The signed value is URL-encoded here on top of the encoding inside signParams,
	 * so it appears encoded twice in the URL.
	 */
	public Result  registerSms(String account, String smsauth, String password, String countryCode){
		Result registerResult = null;
		try{
			
			JSONObject json = new JSONObject();
			json.put("account", account);
			json.put("smsauth", smsauth);
			json.put("password", password);
			json.put("country_code", countryCode);
			json.put("algorithm", "HMAC-SHA256");
			String data =  "signed_request=" + URLEncoder.encode(signParams(json.toString()), "utf-8") +
					"&client_id=" + clientId + "&device=android";
	        String requestUrl = JNIInterface.getApiPath() + "/wgs_member/register_sms?" + data;
	        String result = HttpUtil.request(requestUrl, "GET", "");
	        
	        registerResult = parseResult(result);
		}catch(Exception e){
			registerResult = networkErrorResult(e);			
		}
		return registerResult;
	}
	
	/**
	 * Success here is judged from an integer "error" field: 0 gives status 1 and message, any
	 * other value gives status 0 and error_message. Any exception, including a missing key, yields
	 * the "999" result.
	 */
	public Result registerEmail(String account, String email, String password){
		Result result = new Result();
		
		try{
			
			JSONObject params = new JSONObject();
			params.put("account", account);
			params.put("email", email);
			params.put("password", password);
			params.put("algorithm", "HMAC-SHA256");
            

	        String data =  "signed_request=" + signParams(params.toString()).trim() +
	        		"&client_id=" + clientId + "&device=android";
	        String requestUrl = JNIInterface.getApiPath() + "/wgs_member/register_email?" + data;
	        
	        // The same signed data is both in the query string and sent as the POST body.
	        String apiResult = HttpUtil.request(requestUrl, "POST", data);
	        
	        JSONObject json = new JSONObject(apiResult);
	        result.error = json.getInt("error");
	        if(result.error == 0)
	        {
	        	result.status = 1;
	        	result.message = json.getString("message");
	        }
	        else
	        {
	        	result.status = 0;
	        	result.errorMessage = json.getString("error_message");
	        }
		}catch(Exception e){
			result = networkErrorResult(e);	
		}
		
		return result;	
	}
	
	/**
	 * Signs only the account name and posts it; the URL carries no parameters after "?". Here the
	 * signed value is encoded once, inside signParams only.
	 */
	public Result checkAccount(String account){
		Result result = null;
		try{
			JSONObject json = new JSONObject();
			json.put("account", account);
            json.put("algorithm", "HMAC-SHA256");

	        String data =  "signed_request=" + signParams(json.toString()).trim() +
	        		"&client_id=" + clientId + "&device=android";
	        String requestUrl = JNIInterface.getApiPath() + "/wgs_member/checkaccount?";
	        String callResult = HttpUtil.request(requestUrl, "POST", data);
	        
	        result = parseResult(callResult);
		} catch(Exception e){
			result = networkErrorResult(e);
		}
		return result;		
	}
	
	/**
	 * Builds the same doubly encoded GET request as registerSms, carrying only account and country
	 * code, and reads the reply through parseResult.
	 */
	public Result sendRegisterSmsAuth(String account, String countryCode){
		
		Result registerResult = null;
		try{
			JSONObject json = new JSONObject();
			json.put("account", account);
			json.put("country_code", countryCode);
			json.put("algorithm", "HMAC-SHA256");
	        String data =  "signed_request=" + URLEncoder.encode(signParams(json.toString()), "utf-8") +
	        		"&client_id=" + clientId + "&device=android";
	        String requestUrl = JNIInterface.getApiPath() + "/wgs_member/sendregsmsauth?" + data;
	        String result = HttpUtil.request(requestUrl, "GET", "");
	        
			registerResult = parseResult(result);
		}catch(Exception e){
			registerResult = networkErrorResult(e);			
		}
		
		return registerResult;
	}
	
}
