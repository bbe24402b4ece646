/*
 * Posts a notification each time a broadcast arrives, showing the next item of a string array
 * resource. SetMorningAlarm schedules a repeating RTC_WAKEUP alarm whose broadcast reaches
 * onReceive. onReceive stores the context, opens the preferences and loads the array, then calls
 * one of two notification builders depending on the API level. Both builders read the current
 * index from the DATANO preference, show that item and save the next index, wrapping to 0 after
 * the last item, so the position carries over between broadcasts. Tapping the notification opens
 * VideoPlayAct.
 */
package com.ixronex.blogvideos.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.ixronex.blogvideos.R;

import java.util.Calendar;

public class AlarmBroadcastRcvr extends BroadcastReceiver {

    // The ID for our notification channel
    private static final String CHANNEL_ID = "Art & Craft";
    public static final String ONE_TIME = "onetime_FoodFactFun";

    /**
     * The editor is static, so one reference is shared by every receiver instance; each builder
     * reassigns it from pref.edit() before using it.
     */
    static SharedPreferences.Editor editor;
    /**
     * 60000 ms * 60 * 24 = 86,400,000 ms, the repeat interval passed to setRepeating.
     */
    static long one_day = (60000 * 60 * 24); //24 hrs
    static long thirty_sec = (30000);
    String[] arr;
    String strtext = "";
    /**
     * onReceive sets context and pref before either builder runs, and both builders read them.
     */
    Context context;
    SharedPreferences pref = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        pref = context.getSharedPreferences("Healthphotography", Context.MODE_PRIVATE);
        Log.i("----", "---------- onRecieve() in Broadcast Reciever ---------");
        // The array is loaded before the builders run because both index into arr with the stored
        // DATANO value.
        arr = context.getResources().getStringArray(R.array.notification_items);

        // Notification channels exist only from Android O onward, so only that path creates one
        // and tags the notification with CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            addOreoNotification();
        } else {
            addNotification();
        }

        // Both branches only log; the notification above is posted for every broadcast, whatever
        // its action.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                || Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                || Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {

            Log.i("----", "---------- if() intent filters in onRecieve() ---------");
        } else {
            Log.i("----", "---------- else intent filters in onRecieve() ---------");
        }
    }

    @SuppressWarnings("deprecation")
    private void addNotification() {

        Log.i("----", "---------- addNotification() called from Broadcast Reciever ---------");
        int dataNo = pref.getInt("DATANO", 0);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(arr[dataNo]))
                        .setContentText(arr[dataNo]);
        Log.i("----", "---------- NotificationCompat.Builder addNotification() ---------");

        Intent notificationIntent = new Intent(context, VideoPlayAct.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification,
        // updating its extras instead of creating another.
        PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Sets the pendingIntent to build
        builder.setContentIntent(pending);
        Log.i("----", "---------- pending intent set addNotification() ---------");

        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        if (notificationManager != null) {
            // The fixed id 0 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, builder.build());
        }
        Log.i("----", "---------- notification manager.notify() addNotification() ---------");

        editor = pref.edit();
        // This advances or wraps the index. With 3 items, a stored 0 becomes 1 and 1 becomes 2;
        // for 2 the test 2 > 2 fails, so 0 is stored, and the items cycle in order.
        if (arr.length - 1 > dataNo) {

            Log.i("------", "-----------------arr.length<no in if()-------" + dataNo);
            dataNo = dataNo + 1;
            editor.putInt("DATANO", dataNo);

        } else {

            Log.i("------", "-----------------arr.length<no in else-------" + dataNo);
            editor.putInt("DATANO", 0);
        }
        // In the advancing branch, dataNo - 1 is the index that was just shown.
        strtext = arr[dataNo - 1];
        Log.i("------", "-----------------strtext-------" + strtext);

        // apply() writes the index asynchronously, and the next broadcast reads it back through
        // getInt.
        editor.apply();
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void addOreoNotification() {

        Log.i("----", "---------- addOreoNotification() called from Broadcast Reciever ---------");
        int dataNo = pref.getInt("DATANO", 0);

        NotificationChannel mChannel =
                new NotificationChannel(
                        CHANNEL_ID,
                        "FoodFactFun",
                        NotificationManager.IMPORTANCE_HIGH);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        Log.i("----", "---------- addOreoNotification() mChannel create ---------");
        // Builder to create a notification instance on the specified channel.
        Intent notificationIntent = new Intent(context, VideoPlayAct.class);
        PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setContentIntent(pending)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setStyle(new Notification.BigTextStyle().bigText(arr[dataNo]))
                .setSmallIcon(R.drawable.app_icon)
                .setChannelId(CHANNEL_ID)
                .build();
        Log.i("----", "---------- Notification.build() after create addOreoNotification() ---------");

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            if (mNotificationManager != null) {
                // Creating a channel that already exists does not overwrite its importance or
                // vibration settings, so these take effect only on the first call.
                mNotificationManager.createNotificationChannel(mChannel);
                // Id 1 differs from the pre-O path but likewise replaces the previous notification
                // each time.
                mNotificationManager.notify(1, notification);
                Log.i("----", "---------- notification manager.notify() addOreoNotification() ---------");
            } else {
                Log.i("----", "---------- mNotificationManager is null in oreo check ---------");
            }
        }

        editor = pref.edit();
        if (arr.length - 1 > dataNo) {

            Log.i("------", "-----------------arr.length<no in if()-------" + dataNo);
            dataNo = dataNo + 1;
            editor.putInt("DATANO", dataNo);

        } else {

            Log.i("------", "-----------------arr.length<no in else-------" + dataNo);
            editor.putInt("DATANO", 0);
        }
        strtext = arr[dataNo - 1];
        Log.i("------", "-----------------strtext-------" + strtext);

        editor.apply();
    }

    public static void SetMorningAlarm(Context context) {

        Log.i("------", "--------- " + "FoodFactFun" + " SetMorningAlarm() start -------");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastRcvr.class);
        intent.putExtra(ONE_TIME, Boolean.FALSE);

        // Request code 4534 identifies this alarm's PendingIntent. A later call with the same code
        // and intent matches the same PendingIntent, so setRepeating replaces the earlier alarm
        // instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(context, 4534, intent, 0);

        // Set the alarm to start at 5:00 p.m.
        Calendar calendar = Calendar.getInstance();
        // Only the time fields change, so the date stays today. If 17:00 has already passed, the
        // trigger time is in the past, so AlarmManager delivers the first broadcast right away and
        // then one every one_day.
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        if (am != null) {

            Log.i("------", "--------- " + "SetMorningAlarm() setRepeating for 1 day" + " -------" + calendar.getTimeInMillis());
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), one_day, pi);
        } else {
            Log.i("------", "--------- " + "SetMorningAlarm() am is null. setRepeating failed" + " -------");
        }
    }

}
