/*
 * Stand-in for the member SDK's native library, which is not here: the real addresses,
 * CRM credentials and signing recipe are hidden in it and are not recovered. This Robolectric shadow
 * takes the addresses and credentials from system properties that point at this machine (set by
 * MemberServer.start()) and signs a login result with an MD5 of its fields and the secret given.
 */
package stubs;

import com.velnotro.api.JNIInterface;
import com.velnotro.model.Algorithm;
import com.velnotro.model.ClassDef.LoginResult;


import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIInterface.class)
public class ShadowJNIInterface {
	public static final String API_PATH = "stubs.api.path", CRM_PATH = "stubs.crm.path",
			CRM_USER = "stubs.crm.user", CRM_PASSWORD = "stubs.crm.password";

	@Implementation
	protected static String getApiPath() {
		return System.getProperty(API_PATH);
	}

	@Implementation
	protected static String getAddCrmPath() {
		return System.getProperty(CRM_PATH);
	}

	@Implementation
	protected static String getCrmUser() {
		return System.getProperty(CRM_USER);
	}

	@Implementation
	protected static String getCrmPW() {
		return System.getProperty(CRM_PASSWORD);
	}

	/** MD5 hex of uid|pid|accessToken|loginType|unixTime|secret. */
	@Implementation
	protected static String getSign(LoginResult r, String secret) {
		return Algorithm.MD5(r.uid + "|" + r.pid + "|" + r.accessToken + "|" + r.loginType + "|" + r.unixTime + "|" + secret);
	}
}
