/*
 * Checks PurchaseLogApi.logIapPurchase against the stub server's purchase log. A server-issued
 * token gets status 1 and a logged row, while a made-up token gets the error object and leaves the
 * log unchanged.
 */
package com.velnotro.api;

import static org.junit.Assert.assertEquals;

import com.velnotro.SdkBase;
import com.velnotro.model.ClassDef.Result;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.MemberServer;

@RunWith(stubs.HostRunner.class)
public class PurchaseLogApiTest extends SdkBase {
	@Test
	public void logIapPurchasePostsTheFieldsAndReadsTheStatus() {
		String token = loginToken("0977000001");
		// Every argument is a string, including price and timestamp. The stored row is read back
		// by field name, not by position.
		Result r = PurchaseLogApi.logIapPurchase(token, "google", "gem_100", "100 gems", "30", "GPA.1", "1700000000", "10001", "app-9", "ok", "0");
		assertEquals(1, r.status);
		List<Map<String, String>> log = MemberServer.purchases();
		// The newest entry is the last one, since earlier tests may have logged purchases too.
		Map<String, String> p = log.get(log.size() - 1);
		assertEquals("gem_100", p.get("itemid"));
		assertEquals("GPA.1", p.get("transaction_id"));
		assertEquals("app-9", p.get("appid"));
	}

	@Test
	public void unissuedTokenGivesTheErrorObject() {
		int before = MemberServer.purchases().size();
		// "tok-1" was never issued, so the server rejects it before storing anything, as the size
		// check confirms. The failure fills code and message rather than errorCode and
		// errorMessage.
		Result r = PurchaseLogApi.logIapPurchase("tok-1", "google", "gem_100", "100 gems", "30", "GPA.2", "1700000000", "10001", "app-9", "ok", "0");
		assertEquals(0, r.status);
		assertEquals("invalid_token", r.code);
		assertEquals("token not issued", r.message);
		assertEquals(before, MemberServer.purchases().size());
	}
}
