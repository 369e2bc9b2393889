/*
 * Drives FacebookHelper with Facebook SDK sessions opened from a fixed test access token, so no
 * real Facebook login takes place. A call needing a permission the session lacks is expected to
 * start LoginActivity. Calls that reach the graph run inside SdkBase.offline and are awaited until
 * their toast or callback shows up.
 */
package com.velnotro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.velnotro.SdkBase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(stubs.HostRunner.class)
public class FacebookHelperTest extends SdkBase {

	/**
	 * Opens a session with a made-up app ID and a token carrying exactly the given permissions,
	 * then makes it the active session. That active session is why the test clears it at the end.
	 */
	public static Session session(Activity a, String... permissions) {
		Session s = new Session.Builder(a).setApplicationId("100000000000000").build();
		s.open(AccessToken.createFromExistingAccessToken("fb-token", null, null, AccessTokenSource.TEST_USER, Arrays.asList(permissions)), null);
		Session.setActiveSession(s);
		return s;
	}

	/**
	 * Feed, requests dialog, delete, graph GET and share. Graph calls go through an HTTPS proxy
	 * address where nothing listens, so each fails at once and its callback still runs.
	 */
	@Test
	public void facebookHelperMakesEachGraphCall() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// With only public_profile, publishing a feed needs more permissions, so the helper starts
		// the Facebook login screen instead of posting.
		FacebookHelper.publishFeed(a, session(a, "public_profile"));
		assertEquals("com.facebook.LoginActivity", shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

		Session s = session(a, "publish_actions");
		FacebookHelper.showRequestsDialog(a, s, new Bundle(), null);
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);

		// The awaits below count toasts cumulatively: the first toast comes from the failed feed
		// post and the second from deleteRequest.
		offline(() -> {
			FacebookHelper.publishFeed(a, s);
			await(() -> ShadowToast.shownToastCount() == 1);
			assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
			// The delete fails offline, yet the short "Request deleted" toast still appears.
			FacebookHelper.deleteRequest(a, "123_456");
			await(() -> ShadowToast.shownToastCount() == 2);
			assertEquals("Request deleted", ShadowToast.getTextOfLatestToast());
			assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
			Response[] got = new Response[1];
			// The one-element array lets the lambda hand the response out of the callback.
			FacebookHelper.sendGetRequest(s, "me/friends", r -> got[0] = r);
			await(() -> got[0] != null);
			assertEquals("me/friends", got[0].getRequest().getGraphPath());
			assertEquals(HttpMethod.GET, got[0].getRequest().getHttpMethod());
			assertNotNull(got[0].getError());
		});

		// Without the Facebook app, shareLink throws FacebookException. Reaching the next line
		// means it did not throw.
		try {
			FacebookHelper.shareLink(a, "https://example.com/fk");
			throw new AssertionError("shared without the Facebook app");
		} catch (FacebookException expected) {
		}
		// Closing the session and clearing the active one keeps this token out of the static
		// Session state that other tests see.
		s.closeAndClearTokenInformation();
		Session.setActiveSession(null);
	}
}
