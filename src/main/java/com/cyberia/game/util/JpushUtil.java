/*
 * Schedules one reminder per id with AlarmManager; when it fires, ReminderReceiver posts a
 * notification that opens the game detail screen. The id is stored in the Intent's action, so
 * scheduling and cancelling both build matching PendingIntents from the id alone. Scheduling again
 * under the same id replaces the earlier reminder.
 */
package com.cyberia.game.util;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cyberia.game.ui.game.GameDetailActivityNew;

/**
 * 本地提醒: 预约的游戏开服前用闹钟发一条通知, 点开进入游戏详情. 以 id 区分, 取消预约时移除.
 */
public class JpushUtil {
    private static final String CHANNEL = "reserve";

    public static void addLocalJush(Context context, String id, String gameId, String title, String content, long time, String image) {
        Intent intent = new Intent(context, ReminderReceiver.class)
                .putExtra("gameId", gameId).putExtra("title", title).putExtra("content", content);
        // time is in wall-clock milliseconds, and RTC_WAKEUP wakes the device to deliver the
        // alarm.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, time, pending(context, id, intent));
    }

    public static void removeLocalJush(Context context, String id) {
        // Extras play no part in PendingIntent matching, so an Intent with only the same action
        // and receiver finds the scheduled reminder.
        alarmManager(context).cancel(pending(context, id, new Intent(context, ReminderReceiver.class)));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pending(Context context, String id, Intent intent) {
        intent.setAction("reserve:" + id);
        // Every reminder uses request code 0, so only the action tells them apart;
        // FLAG_UPDATE_CURRENT puts the new extras in place.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** 闹钟到时发出提醒通知. */
    public static class ReminderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8 and later need a channel before a notification is posted, and creating
                // a channel that already exists leaves it in place.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "预约提醒", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = new Intent(context, GameDetailActivityNew.class)
                    .putExtra("gameId", intent.getStringExtra("gameId")).putExtra("type", "0")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The action's hash serves as both the notification id and the activity request code,
            // so a given id replaces its own notification and keeps its own content intent.
            int code = intent.getAction().hashCode();
            manager.notify(code, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("content"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, code, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
    }
}
