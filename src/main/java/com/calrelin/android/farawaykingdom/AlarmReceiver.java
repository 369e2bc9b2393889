/*
 * Turns an alarm broadcast into a status-bar notification that, when tapped, opens MainActivity on
 * top of its parent stack. The title, text, request code and notification id all come from the
 * intent's extras. Any exception, such as the one thrown when the intent carries no extras, is
 * caught and printed, so onReceive never throws.
 */
package com.calrelin.android.farawaykingdom;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.velnotro.res.MainActivity;
import com.velnotro.res.R;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            String title = extras.getString("alarm_title");
            String message = extras.getString("alarm_message");
            // badgeCount is used only as the PendingIntent request code below, so alarms with
            // different counts get separate pending intents; getInt gives 0 when the key is
            // absent.
            int badgeCount = extras.getInt("badgeCount");
            int notiID = extras.getInt("notiID");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.fk_icon)
                    .setContentTitle(title)
                    .setContentText(message);

            Intent notificationIntent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(notificationIntent);
            // With FLAG_UPDATE_CURRENT, an existing pending intent with the same request code is
            // kept and its extras are replaced, rather than a second one being created.
            builder.setContentIntent(stackBuilder.getPendingIntent(badgeCount, PendingIntent.FLAG_UPDATE_CURRENT));

            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notify = builder.build();
            // Posting again with the same notiID replaces the earlier notification with that id
            // instead of adding another.
            notificationManager.notify(notiID, notify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
