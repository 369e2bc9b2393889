/*
 * Sends customer-service cases through CrmRequest.submitRequest to the stub server, using
 * credentials taken from a system property that ShadowJNIInterface names. It does not extend
 * SdkBase and only starts the server.
 */
package com.velnotro.customer;

import static org.junit.Assert.assertEquals;

import com.velnotro.model.ClassDef.WebServiceResult;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.MemberServer;
import stubs.ShadowJNIInterface;

@RunWith(stubs.HostRunner.class)
public class CrmRequestTest {
	@Before
	public void start() {
		MemberServer.start();
	}

	@Test
	public void submitRequestPostsTheFormWithCredentialsAndReadsTheReply() {
		WebServiceResult r = CrmRequest.submitRequest("P77", "Ann", "0912345678", "ann@mail.test", "Game", "Hero", "道具不見了");
		List<Map<String, String>> cases = MemberServer.crmCases();
		// The expected message numbers the case by the log size after submission, so it holds only
		// when this call appended the latest case.
		assertEquals("K", r.retval);
		assertEquals("Case " + cases.size() + " received for P77 from Ann", r.message);
		Map<String, String> c = cases.get(cases.size() - 1);
		assertEquals("道具不見了", c.get("QContent"));
		assertEquals("Hero", c.get("CharName"));
	}

	@Test
	public void wrongCredentialsGiveAnEmptyResult() {
		String pw = System.getProperty(ShadowJNIInterface.CRM_PASSWORD);
		int before = MemberServer.crmCases().size();
		// The altered password makes the server refuse the call. The finally block restores it so
		// later tests still authenticate.
		System.setProperty(ShadowJNIInterface.CRM_PASSWORD, pw + "x");
		try {
			WebServiceResult r = CrmRequest.submitRequest("P77", "Ann", "0912", "a@mail.test", "Game", "Hero", "hi");
			// A refused call yields an empty retval and message rather than an exception.
			assertEquals("", r.retval);
			assertEquals("", r.message);
		} finally {
			System.setProperty(ShadowJNIInterface.CRM_PASSWORD, pw);
		}
		assertEquals(before, MemberServer.crmCases().size());
	}
}
