/*
 * Exercises AccountApi against the member-server stub started by SdkBase. Registration, member
 * lookups and the client token go over the network signed with the app's secret. parseResult is
 * checked on fixed reply strings, and signParams and verifySignature are checked as a pair.
 * Accounts registered here live in the stub server, and the lookups later in the same test read
 * them back.
 */
package com.velnotro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnotro.SdkBase;
import com.velnotro.model.ClassDef.MemberInfo;
import com.velnotro.model.ClassDef.Result;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.MemberServer;

@RunWith(stubs.HostRunner.class)
public class AccountApiTest extends SdkBase {

	/** E-mail registration (new, taken, wrongly signed), member info and the client token. */
	@Test
	public void accountCallsOffTheScreens() {
		// The first registration must return status 1. The identical second call then takes the
		// taken-account branch, so these two calls cannot be swapped.
		AccountApi a = new AccountApi(APP, SECRET);
		assertEquals(1, a.registerEmail("mail-user-1", "u1@mail.test", "abc12345").status);
		Result taken = a.registerEmail("mail-user-1", "u1@mail.test", "abc12345");
		assertEquals(0, taken.status);
		assertEquals("帳號已存在 (account taken)", taken.errorMessage);
		// Signing with a different secret makes the server reject the signature, even though the
		// app ID itself is registered.
		assertEquals("signed_request 驗證失敗 (bad signature)", new AccountApi(APP, "other").registerEmail("mail-user-2", "u2@mail.test", "abc12345").errorMessage);

		MemberServer.Member m = MemberServer.account("mail-user-1");
		// getMemberInfo is given a member's login token, not the client token. The "80" comes back
		// as the avatar's size query, as the endsWith check shows.
		MemberInfo info = AccountApi.getMemberInfo("member", "80", AccountApi.login("mail-user-1", "abc12345").accessToken);
		assertEquals(m.uid, info.uid);
		assertEquals("u1@mail.test", info.email);
		assertTrue(info.avatar.endsWith("size=80"));

		// The client token passes verifyAccessToken yet maps to no member, which tells an
		// app-level token apart from a member's login token.
		String client = AccountApi.fetchClientToken(APP, SECRET);
		assertEquals(1, AccountApi.verifyAccessToken(client).status);
		assertNull(MemberServer.member(client));
	}

	/** "true" is success, an error object gives its code and message, anything else is 999. */
	@Test
	public void parseResultRule() {
		assertEquals(1, AccountApi.parseResult("true").status);
		// Error codes stay strings, so "1019" is compared as text.
		Result e = AccountApi.parseResult("{\"error\":{\"error_code\":\"1019\",\"error_message\":\"taken\"}}");
		assertEquals(0, e.status);
		assertEquals("1019", e.errorCode);
		assertEquals("taken", e.errorMessage);
		// An empty reply is neither "true" nor an error object, so it falls to the catch-all case
		// with code "999" and the fixed connection-failure message.
		Result n = AccountApi.parseResult("");
		assertEquals("999", n.errorCode);
		assertEquals("伺服器連線失敗，請稍後再試。", n.errorMessage);
	}

	/** A signed payload verifies only with its own secret and its own signature. */
	@Test
	public void signatureRule() throws Exception {
		AccountApi a = new AccountApi(APP, SECRET);
		// signParams returns a URL-encoded "payload.signature" string. That is why the swap below
		// decodes both strings before splitting at the first dot.
		String signed = a.signParams("{\"account\":\"0912345678\"}");
		// The first argument is empty in every call here, so only the signed string decides the
		// result.
		assertTrue(a.verifySignature("", signed));
		assertFalse(new AccountApi(APP, "other").verifySignature("", signed));
		assertFalse(a.verifySignature("", "no-dot"));
		String raw = URLDecoder.decode(signed, "UTF-8"), other = URLDecoder.decode(a.signParams("{\"account\":\"0987654321\"}"), "UTF-8");
		// Keeps the first payload but takes the second payload's signature. A check that only
		// tested the signature's form would accept this.
		String swapped = raw.substring(0, raw.indexOf('.')) + other.substring(other.indexOf('.'));
		assertFalse(a.verifySignature("", swapped));
		for (int i = 0; i < 100; i++) // about one signature in ten holds a '%' byte
			assertTrue(a.verifySignature("", a.signParams("{\"n\":" + i + "}")));
	}
}
