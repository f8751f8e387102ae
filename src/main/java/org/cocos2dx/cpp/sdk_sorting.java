/*
 * Receives the reminder alarm that Game schedules and turns it into a single status-bar
 * notification, built with or without a channel depending on the API level.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import rennevex.klondike.solitaire.poker.R;

/**
 * Target of the notification intent built in Game. It posts the reminder on the app_name channel;
 * tapping it opens son_asp and cancels it.
 */
public class sdk_sorting extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String channel = context.getString(com.bytedance.R.string.app_name);
        // From API 26 the channel id must match the one Game creates, or the notification is not
        // shown; older versions take no channel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channel) : new Notification.Builder(context);
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, son_asp.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.setContentTitle(channel)
                .setContentText(context.getString(R.string.content))
                .setSmallIcon(R.drawable.bg)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // The fixed id 1 means a new reminder replaces one that is still showing.
        context.getSystemService(NotificationManager.class).notify(1, notification);
    }


}
