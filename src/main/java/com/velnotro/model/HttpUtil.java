/*
 * Each call makes one blocking HTTP exchange with a new DefaultHttpClient, which is shut down
 * after the body is read.
 */
package com.velnotro.model;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Sends a GET or a form-encoded UTF-8 POST and returns the response body; "" when the request
 * fails.
 */
public class HttpUtil {

	public static String request(String url, String method, List<NameValuePair> params) {
		// The pairs become a URL-encoded body such as a=1&b=x+y before the string overload sends
		// it.
		return request(url, method, URLEncodedUtils.format(params, HTTP.UTF_8));
	}

	public static String request(String url, String method, String body) {
		try {
			HttpUriRequest request;
			// Any method other than exactly "POST" becomes a GET, and the body is then not sent.
			if (method.equals("POST")) {
				HttpPost post = new HttpPost(url);
				StringEntity entity = new StringEntity(body, HTTP.UTF_8);
				entity.setContentType("application/x-www-form-urlencoded");
				post.setEntity(entity);
				request = post;
			} else {
				request = new HttpGet(url);
			}
			DefaultHttpClient client = new DefaultHttpClient();
			String response = EntityUtils.toString(client.execute(request).getEntity(), HTTP.UTF_8);
			client.getConnectionManager().shutdown();
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			// Because errors also return "", an empty body and a failure look the same to the
			// caller.
			return "";
		}
	}
}
