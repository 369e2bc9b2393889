/*
 * Declares processGCM and sending a notification from title, msg, sec, tag and type.
 */
package com.calrelin.android.engine;

public interface NotiSender
{

    public void processGCM();

    public void sendNotification(String title, String msg, long sec, int tag, final int type);

}
