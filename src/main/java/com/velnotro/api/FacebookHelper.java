/*
 * Static helpers over the Facebook SDK session API: posting a fixed feed story, showing the
 * app-requests dialog, deleting a request, issuing GET graph calls and presenting a share dialog.
 * Requests run asynchronously and report back through the caller's callback or the bundled toast
 * callbacks. Each call works on the Session it is given, except deleteRequest, which uses the
 * active session.
 */
package com.velnotro.api;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.velnotro.login.OpenIDLoginActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FacebookHelper {
	private static final List<String> PUBLISH_PERMISSIONS = Arrays.asList("publish_actions");
	
	/**
	 * Posting needs publish_actions. If the session lacks it, a permission request is started and
	 * the method returns without posting, so the caller must call it again once the permission is
	 * granted.
	 */
	public static void publishFeed(Activity activity, Session session) {
        List<String> permissions = session.getPermissions();
        if (!containsAll(PUBLISH_PERMISSIONS, permissions)) {
            Session.NewPermissionsRequest newPermissionsRequest = new Session
                    .NewPermissionsRequest(activity, PUBLISH_PERMISSIONS);
            session.requestNewPublishPermissions(newPermissionsRequest);
            return;
        }

        Bundle postParams = new Bundle();
        postParams.putString("name", "Facebook SDK for Android");
        postParams.putString("caption", "Build great social apps and get more installs.");
        postParams.putString("description", "The Facebook SDK for Android makes it easier and faster to develop Facebook integrated Android apps.");
        postParams.putString("link", "https://developers.facebook.com/android");
        postParams.putString("picture", "https://raw.github.com/fbsamples/ios-3.x-howtos/master/Images/iossdk_logo.png");

        Request.Callback callback= new PublishFeedCallback(activity);

        Request request = new Request(session, "me/feed", postParams, 
                               HttpMethod.POST, callback);

        RequestAsyncTask task = new RequestAsyncTask(request);
        task.execute();
    }
	
	public static void showRequestsDialog(Activity activity, Session session, Bundle params, WebDialog.OnCompleteListener listener) {
	    WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(activity,
	            session,
	            params))
	            .setOnCompleteListener(listener)
	            .build();
	    requestsDialog.show();
	}
	
	public static void deleteRequest(Activity activity, String requestId) {
        Session session = Session.getActiveSession();
        Request deleteRequest = new Request(session,
                requestId ,
                null,
                HttpMethod.DELETE, new DeleteRequestCallback(activity));
        Request.executeBatchAsync(deleteRequest);
    }
	
	public static void sendGetRequest(Session session, String graphPath, Request.Callback callback) {
	    Request request = new Request(session, graphPath, null, HttpMethod.GET, callback);
		Request.executeBatchAsync(request);
    }
	
	/**
	 * True when every element of c is in p; an empty c gives true.
	 */
	private static boolean containsAll(Collection<String> c, Collection<String> p) {
        for (String item : c) {
            if (!p.contains(item)) {
                return false;
            }
        }
        return true;
    }
	
	public static void shareLink(Activity activity, String link) {
		final FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
	        .setLink(link)
	        .build();
        // present() is called only inside this branch, so without a uiHelper the dialog is built
        // but not shown.
        if (OpenIDLoginActivity.uiHelper != null)
            OpenIDLoginActivity.uiHelper.trackPendingDialogCall(shareDialog.present());
    }
}
