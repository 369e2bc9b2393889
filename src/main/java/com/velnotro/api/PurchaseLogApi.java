/*
 * Reports an in-app purchase to the server by posting eleven form fields, and reads the JSON reply
 * into a Result.
 */
package com.velnotro.api;

import com.velnotro.model.ClassDef.Result;
import com.velnotro.model.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PurchaseLogApi {
	public static Result logIapPurchase(String accessToken, String payway, String itemid, String title, String price, String transactionId, String created, String uid, String appid, String message, String testing){
		Result result = new Result();
		
		String requestUrl =  JNIInterface.getApiPath() + "/currency/log/iap?";
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("access_token", accessToken));
        nameValuePairs.add(new BasicNameValuePair("payway", payway));
        nameValuePairs.add(new BasicNameValuePair("itemid", itemid));
        nameValuePairs.add(new BasicNameValuePair("title", title));
        nameValuePairs.add(new BasicNameValuePair("price", price));
        nameValuePairs.add(new BasicNameValuePair("transaction_id", transactionId));
        nameValuePairs.add(new BasicNameValuePair("created", created));
        nameValuePairs.add(new BasicNameValuePair("uid", uid));
        nameValuePairs.add(new BasicNameValuePair("appid", appid));
        nameValuePairs.add(new BasicNameValuePair("message", message));
        nameValuePairs.add(new BasicNameValuePair("testing", testing));

        String responseText = HttpUtil.request(requestUrl, "POST", nameValuePairs);
        
        try{
			JSONObject jsonObject = new JSONObject(responseText);
			// A status key means the call was handled, and its integer is copied. Otherwise the
			// error object's code and message are taken. Parse failures are only printed, leaving
			// the Result at its defaults.
			if (jsonObject.has("status"))
			{
				result.status = jsonObject.getInt("status");
			}
			else
			{    	
				JSONObject error = jsonObject.getJSONObject("error");
				
				result.code = error.getString("code");
				result.message = error.getString("message");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
