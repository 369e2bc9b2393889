/*
 * Declares opening and closing a session, plus request-dialog, friend-list, story-posting and test
 * calls, all returning void.
 */
package com.calrelin.android.engine;

/**
 * Facebook 연동과 관련된 interface.
 * 
 */
public interface IFacebookManager
{
	public void openSession();
	
	public void closeSession();
	
	public void openRequestDialog(String title, boolean includeNonInviteFriend);
	
	public void requestFriendList();
	
	public void postStory(String message);
	
	public void testCall();
}
