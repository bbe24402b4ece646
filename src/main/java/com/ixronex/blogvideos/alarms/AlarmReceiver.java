/*
 * Schedules a daily wake-up alarm and, when it fires, posts a notification that opens
 * MainActivity. setAlarm builds a broadcast PendingIntent aimed at this receiver under request
 * code 100. It registers a repeating alarm only if no such PendingIntent exists yet, so repeated
 * calls do not stack alarms. onReceive builds the notification on each broadcast, creating its
 * channel first on Android O and later.
 */
package com.ixronex.blogvideos.alarms;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.activity.MainActivity;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * This is the channel the builder starts with; on O and later it is switched to
     * NOTIFICATION_CHANNEL_ID before posting.
     */
    private static final String default_notification_channel_id = "default" ;
    public static  final String NOTIFICATION_CHANNEL_ID = "10001";




    public static void  setAlarm(Context context){

        Intent notifyIntent = new Intent(context, AlarmReceiver.class);
        // Request code 100 together with this intent identifies the alarm. The FLAG_NO_CREATE
        // lookup runs before the PendingIntent is made, or it would always find that one.
        boolean alarmUp = (PendingIntent.getBroadcast(context, 100, notifyIntent, PendingIntent.FLAG_NO_CREATE) != null);
        // This is built even when the alarm is already up, and FLAG_UPDATE_CURRENT keeps any
        // existing one while refreshing its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, notifyIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // The start time is today at 10:05:00 local time, with the milliseconds left as they were.
        // If that time has passed, the first trigger lies in the past, so AlarmManager fires it at
        // once and then every day after.
        Calendar calendar=Calendar.getInstance();


        calendar.set(Calendar.HOUR_OF_DAY,10);
        calendar.set(Calendar.MINUTE,5);
        calendar.set(Calendar.SECOND,0);


        if(alarmUp) {
            Log.d("myTag", "------- Alarm is already active --------");
        }else{
            Log.d("myTag", "--------- setting Alarm --------");

            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm is due.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);


        }
    }




    @Override
    public void onReceive(Context context, Intent intent)
    {

        Intent notifyIntent = new Intent(context.getApplicationContext(), MainActivity.class);

        Log.e("onReceive","-------- alarm ----------");

        notifyIntent.putExtra("NotificationMessage", "I am from Notification");
        notifyIntent.addCategory("android.intent.category.LAUNCHER");
        notifyIntent.setAction("android.intent.action.MAIN");
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward and clears activities
        // above it, instead of stacking a new copy.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);


        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0,  notifyIntent, 0);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, default_notification_channel_id)

                .setSmallIcon(R.drawable.notify)
                .setContentTitle("Arts & Crafts")
                .setContentText("Good Morning....Let's Check Some Art & Craft Video's")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);



        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes att = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Alternating pause and vibrate durations in milliseconds, starting with a 100 ms
            // pause.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            b.setChannelId(NOTIFICATION_CHANNEL_ID);
            // An existing channel with this id keeps its importance, lights and vibration, so
            // later edits to those values here do not reach it.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        else
        {
            Log.e("onReceive","2222ladskjflsakjdflskjdflskjdfslkjdflasdf");
        }
        // Current milliseconds cast to int give each alarm a new id, so every post adds a
        // notification instead of replacing the previous one.
        notificationManager.notify((int) System.currentTimeMillis(), b.build());


    }


}
