/*
 * Sends a customer-service question to a CRM web service as a UTF-8 form POST, using a username
 * and password from JNIInterface. It then reads Retval and MESSAGE from the XML reply.
 * submitRequest blocks on the network, and SubmitThread calls it off the main thread. A non-200
 * status or any caught exception leaves retval and message unset by this method rather than
 * throwing.
 */
package com.velnotro.customer;

import com.velnotro.api.JNIInterface;
import com.velnotro.model.ClassDef;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public abstract class CrmRequest {

	public static ClassDef.WebServiceResult submitRequest(String pid,
			String userName, String phone, String email, String game,
			String charName, String question) {
	
		// This object is returned on both success and failure, so callers receive an object
		// instead of an exception from this method.
		final ClassDef.WebServiceResult result = new ClassDef.WebServiceResult();
	
		try {
			String addCrmPath = JNIInterface.getAddCrmPath();
			HttpPost request = new HttpPost(addCrmPath);
	
			List<? extends NameValuePair> params = Arrays.asList(
					new BasicNameValuePair("GameId", pid),
					new BasicNameValuePair("UserName", userName),
					new BasicNameValuePair("UserTel", phone),
					new BasicNameValuePair("UserMail", email),
					new BasicNameValuePair("Game", game),
					new BasicNameValuePair("CharName", charName),
					new BasicNameValuePair("QContent", question));
			
			request.setEntity(
					new UrlEncodedFormEntity(params, HTTP.UTF_8));
	
			DefaultHttpClient client = new DefaultHttpClient();
			String userid = JNIInterface.getCrmUser();
			String password = JNIInterface.getCrmPW();
			BasicCredentialsProvider credentialsProvider = new BasicCredentialsProvider();
			// AuthScope.ANY offers these credentials to whatever host, port or realm challenges
			// the request.
			credentialsProvider.setCredentials(AuthScope.ANY,
					new UsernamePasswordCredentials(userid, password));
			client.setCredentialsProvider(credentialsProvider);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String xml = EntityUtils.toString(response.getEntity(),
						HTTP.UTF_8);
				DocumentBuilder builder = DocumentBuilderFactory
						.newInstance().newDocumentBuilder();
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(xml));
				Document doc = builder.parse(is);
				// Element names are matched case-sensitively, so the reply must use exactly Retval
				// and MESSAGE.
				result.retval = getXmlValue(doc, "Retval");
				result.message = getXmlValue(doc, "MESSAGE");
			}
			client.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return result;
	}

	/**
	 * Returns the trimmed value of the first child of the first element with this tag name
	 * anywhere in the document, or an empty string when there is no such element. Example: for
	 * <Retval> K </Retval> it returns "K".
	 */
	public static String getXmlValue(Document doc, String name) {
		NodeList nodeList = doc.getElementsByTagName(name);
		for (int s = 0; s < nodeList.getLength(); s++) {
			Node firstNode = nodeList.item(s);
			if (firstNode.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) nodeList.item(s);
				return element.getFirstChild().getNodeValue().trim();
			}
		}
		return "";
	}
}
