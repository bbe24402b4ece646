/*
 * Robolectric tests of alarm-driven notifications, the saved-video table, the saved-image screen
 * and the image pager. Drive.main starts MainActivity, which schedules the alarms. The alarms are
 * then read from the alarm-manager shadow and fired by sending their PendingIntents. Running the
 * looper lets the receivers post their notifications. The table test drives VideoDbAdapter
 * directly on the application context. The pager test calls the adapter's instantiateItem without
 * any layout pass.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ixronex.blogvideos.activity.FavoriteViewPagerActivity;
import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.adapter.CustomPageAdaptr;
import com.ixronex.blogvideos.adapter.VideoDbAdapter;
import com.ixronex.blogvideos.pojo.VideosPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 20 to 22: notifications, the saved-images table and the image pager. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Fires every alarm MainActivity scheduled and returns the notifications then posted. */
    private List<Notification> fireScheduledAlarms() throws Exception {
        Drive.main();
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Starting MainActivity must leave exactly two alarms scheduled.
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // send delivers each alarm's PendingIntent at once, without waiting for its trigger
            // time. Drive.idle then runs the receivers queued on the main looper.
            alarm.operation.send();
        }
        Drive.idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dailyAlarmsPostTheReminderAndTheNextTipWrappingAfterTheLast() throws Exception {
        String[] tips = app.getResources().getStringArray(R.array.notification_items);
        SharedPreferences prefs = app.getSharedPreferences("Healthphotography", Context.MODE_PRIVATE);

        List<Notification> posted = fireScheduledAlarms();
        assertEquals(2, posted.size());
        // The tip is told apart from the reminder by carrying EXTRA_BIG_TEXT. get throws if no
        // posted notification has it.
        Notification tip = posted.stream().filter(n -> n.extras.containsKey(Notification.EXTRA_BIG_TEXT)).findFirst().get();
        assertEquals(tips[0], tip.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The first firing shows tips[0] and stores 1 in DATANO as the index of the next tip.
        assertEquals(1, prefs.getInt("DATANO", -1));
        Notification reminder = posted.stream().filter(n -> n != tip).findFirst().get();
        // getSavedIntent recovers the Intent wrapped in the reminder's PendingIntent, which must
        // target MainActivity.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // DATANO is set to the last index and the receiver is called directly. With five tips, for
        // example, index 4 is shown and DATANO wraps to 0.
        prefs.edit().putInt("DATANO", tips.length - 1).apply();
        new com.ixronex.blogvideos.activity.AlarmBroadcastRcvr().onReceive(app, new Intent());
        // The tip notification is fetched by its id, 1, from the notification-manager shadow.
        Notification last = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(tips[tips.length - 1], last.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(0, prefs.getInt("DATANO", -1));
    }

    @Test
    public void savedImageShowsAndRemoveDeletesItsRow() {
        VideoDbAdapter db = new VideoDbAdapter(app);
        // The row stores the drawable id. The activity receives the same id as a string in the arr
        // extra, with pos 0.
        db.addVideo(R.drawable.bn2);
        Intent open = new Intent(app, FavoriteViewPagerActivity.class)
                .putExtra("arr", String.valueOf(R.drawable.bn2)).putExtra("pos", 0);
        FavoriteViewPagerActivity saved = Robolectric.buildActivity(FavoriteViewPagerActivity.class, open).setup().get();
        // getCreatedFromResId reports which resource the ImageView's drawable was built from.
        assertEquals(R.drawable.bn2, shadowOf(((ImageView) saved.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        saved.findViewById(R.id.btn_Remove).performClick();
        assertEquals("Remove Video", ShadowToast.getTextOfLatestToast());
        // The remove button must both show the toast and delete the row, so the id is no longer
        // found.
        assertFalse(db.CheckIsVideoPresent(String.valueOf(R.drawable.bn2)));
    }

    @Test
    public void videoTableAddsFindsUpdatesListsReadsAndDeletes() {
        VideoDbAdapter db = new VideoDbAdapter(app);
        // addVideo returns the new row id. The three inserts on a fresh table get consecutive ids,
        // so first + 1 is the row holding 420.
        long first = db.addVideo(42);
        db.addVideo(420);
        db.addVideo(7);
        assertTrue(db.CheckIsVideoPresent("42"));
        // CheckIsVideoPresent matches the whole value: "4" finds nothing, even though 42 and 420
        // begin with it.
        assertFalse(db.CheckIsVideoPresent("4"));
        assertEquals("420", db.getVideoValue((int) first + 1));
        // An id with no row gives an empty string, not null.
        assertEquals("", db.getVideoValue(999));

        Cursor byName = db.fetchVideoByName("42");
        // fetchVideoByName matches more loosely than CheckIsVideoPresent. "42" counts both 42 and
        // 420, and an empty name counts all three rows.
        assertEquals(2, byName.getCount());
        assertEquals(3, db.fetchVideoByName("").getCount());

        // UpdateVideo returns the number of rows it changed, which must be one here.
        assertEquals(1, db.UpdateVideo(99, "7"));
        assertEquals("7", db.getVideoValue(99));
        List<VideosPojo> newestFirst = db.getFileList(app, db);
        // getFileList lists newest first, so 7, the last value added, leads, and all three rows
        // are still present.
        assertEquals("7", newestFirst.get(0).getName());
        assertEquals(3, newestFirst.size());

        // deleteOneVideo reports whether a row was removed, so a second delete of the same value
        // gives false.
        assertTrue(db.deleteOneVideo("42"));
        assertFalse(db.deleteOneVideo("42"));
        // deleteAllVideo returns true and leaves the table empty.
        assertTrue(db.deleteAllVideo());
        assertEquals(0, db.fetchAllVideo().getCount());
    }

    @Test
    public void imagePagerShowsImagePosOnPageZero() {
        Integer[] images = {R.drawable.bn1, R.drawable.bn2, R.drawable.bn3, R.drawable.bn4};
        // The last argument picks the image for page 0. Here page 0 shows images[2] (bn3), while
        // page 1 shows images[1] (bn2).
        CustomPageAdaptr adapter = new CustomPageAdaptr(app, images, 2);
        // A bare ViewPager serves only as the container. It is never attached to a window or laid
        // out.
        ViewPager pager = new ViewPager(app);
        assertEquals(4, adapter.getCount());
        View first = (View) adapter.instantiateItem(pager, 0);
        View second = (View) adapter.instantiateItem(pager, 1);
        assertEquals(R.drawable.bn3, shadowOf(((ImageView) first.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bn2, shadowOf(((ImageView) second.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        assertTrue(adapter.isViewFromObject(first, first));
    }
}
