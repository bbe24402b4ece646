/*
 * Robolectric tests of HomeFragment as MainActivity hosts it. They cover grid tile clicks,
 * category tabs with their network check, the banner pager and its timer, the rate dialog's
 * display rules and buttons, and the update check. Each test starts MainActivity through
 * Drive.main. The rate dialog depends on the HomeFragment.PREFS_NAME preferences, a static dialog
 * reference and the package install time. @Before clears the reference by reflection and sets the
 * install time to now.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.activity.PostListActivity;
import com.ixronex.blogvideos.activity.VideoGalleryAct;
import com.ixronex.blogvideos.fragment.ArticleFragment;
import com.ixronex.blogvideos.fragment.CommunityFragment;
import com.ixronex.blogvideos.fragment.HomeFragment;
import com.ixronex.blogvideos.fragment.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** HomeFragment as MainActivity shows it: grid, tabs, banners, rate dialog, update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * One day in milliseconds, used to push install and ask-later dates two days into the past.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final Context app = RuntimeEnvironment.getApplication();

    /** A dialog of an earlier test, still held by HomeFragment's static reference, would block this test's. */
    @Before
    public void forgetEarlierRateDialog() throws Exception {
        Field dialog = HomeFragment.class.getDeclaredField("sDialogRef");
        dialog.setAccessible(true);
        dialog.set(null, null);
        // The package's first install time is set to now, so each test starts from a fresh
        // install.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
    }

    private static void press(int button) {
        // Clicks a button on the latest AlertDialog, then runs the looper so the click handler's
        // work completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Drive.idle();
    }

    @Test
    public void gridTileOpensItsVideos() {
        MainActivity main = Drive.main();
        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(30, grid.getAdapter().getCount());
        // Position 2 is the third tile. The started gallery must receive id "3" and that tile's
        // name.
        grid.performItemClick(null, 2, 2);
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoGalleryAct.class.getName(), gallery.getComponent().getClassName());
        assertEquals("3", gallery.getStringExtra("id"));
        assertEquals("Hand Sewing Art", gallery.getStringExtra("name"));
    }

    @Test
    public void tabOpensItsCategoryOnlyWithANetwork() {
        MainActivity main = Drive.main();
        main.findViewById(R.id.tab_4).performClick();
        Intent posts = shadowOf(main).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("2792", posts.getStringExtra("category"));
        assertEquals("#3D5AFE", posts.getStringExtra("color"));

        // With no active network, tapping a tab must start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.tab_1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsCategoryWord() {
        MainActivity main = Drive.main();
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5, R.id.tab_6};
        String[] words = {"Creative", "DIY", "Decor", "Food", "Photography", "Wall & Wooden"};
        for (int i = 0; i < tabs.length; i++) {
            ViewGroup tab = main.findViewById(tabs[i]);
            // The label is the tab's second child. It must be visible with a non-zero height, not
            // merely hold the right text.
            TextView word = (TextView) tab.getChildAt(1);
            assertEquals(words[i], word.getText().toString());
            assertTrue(word.isShown() && word.getHeight() > 0);
        }
    }

    @Test
    public void bannersAdvanceAndOpenTheirScreens() {
        MainActivity main = Drive.main();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager advances on its own. until waits up to 20 seconds for its first move, to page
        // 1.
        Drive.until(() -> pager.getCurrentItem() == 1);

        Class<?>[] opens = {ArticleFragment.class, SearchFragment.class, CommunityFragment.class};
        for (int page = 1; page <= 3; page++) {
            // Pages are instantiated directly, so pages 1 to 3 can be clicked without waiting for
            // the pager to reach them. Page 0 is not checked.
            View banner = (View) pager.getAdapter().instantiateItem(pager, page);
            banner.findViewById(R.id.imageView1).performClick();
            Drive.idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(opens[page - 1], shown.getClass());
            // Back must pop the banner's fragment and leave HomeFragment in the container again.
            main.onBackPressed();
            Drive.idle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        }
    }

    @Test
    public void leavingHomeStopsItsBannerTimer() {
        MainActivity main = Drive.main();
        // java.util.Timer threads are named Timer-N. The count taken before leaving home lets the
        // test pass once any of them has ended.
        long timers = timerThreads();
        shadowOf(main).clickMenuItem(R.id.action_favourite);
        Drive.idle();
        // Opening Favourites replaces HomeFragment. until fails after 20 seconds if no Timer
        // thread has stopped by then.
        Drive.until(() -> timerThreads() < timers);
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void rateDialogShowsFromTheSecondHomeAndEachButtonDoesItsPart() {
        SharedPreferences prefs = app.getSharedPreferences(HomeFragment.PREFS_NAME, 0);
        // The first start shows no dialog, and the second start shows it.
        Drive.main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity main = Drive.main();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The neutral button clears the launch count and stores an ask-later time from within the
        // last day.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prefs.contains("rta_launch_times"));
        assertTrue(System.currentTimeMillis() - prefs.getLong("rta_ask_later_date", 0) < DAY);

        // A stored launch count of 1 plus this start makes the dialog show again. Its positive
        // button opens a view intent and sets the opt-out flag.
        prefs.edit().putInt("rta_launch_times", 1).apply();
        main = Drive.main();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://bit.ly/example0", store.getDataString());
        assertTrue(prefs.getBoolean("rta_opt_out", false));

        // With the opt-out reset and the count set to 1 again, the negative button must also set
        // the opt-out flag.
        prefs.edit().putBoolean("rta_opt_out", false).putInt("rta_launch_times", 1).apply();
        Drive.main();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("rta_opt_out", false));
    }

    /** shouldShowRateDialog: opt-out wins; else enough launches; else install age and ask-later age. */
    @Test
    public void rateDialogRules() {
        SharedPreferences prefs = app.getSharedPreferences(HomeFragment.PREFS_NAME, 0);
        long now = System.currentTimeMillis();

        // Opting out wins even with five launches counted.
        prefs.edit().putBoolean("rta_opt_out", true).putInt("rta_launch_times", 5).apply();
        assertFalse(rateDialogShows());

        // clear removes the opt-out and the launch count. An install two days old is then enough
        // on its own to show the dialog.
        prefs.edit().clear().putLong("rta_install_date", now - 2 * DAY).apply();
        assertTrue(rateDialogShows());

        // An ask-later date of now keeps the dialog hidden, even with an old install.
        prefs.edit().clear().putLong("rta_install_date", now - 2 * DAY).putLong("rta_ask_later_date", now).apply();
        assertFalse(rateDialogShows());

        // A new install keeps the dialog hidden, even with an old ask-later date.
        prefs.edit().clear().putLong("rta_install_date", now).putLong("rta_ask_later_date", now - 2 * DAY).apply();
        assertFalse(rateDialogShows());
    }

    private boolean rateDialogShows() {
        // reset forgets dialogs from earlier checks, so a null result means this start showed
        // none. A shown dialog is dismissed so the next check starts clear of it.
        ShadowAlertDialog.reset();
        Drive.main();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null) {
            shown.dismiss();
            Drive.idle();
        }
        return shown != null;
    }

    @Test
    public void noUpdateLeavesHomeAsItIs() {
        MainActivity main = Drive.main();
        // Advancing the looper by 2 seconds gives the update check time to finish. Home must still
        // be showing, with no Snackbar text.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNotNull(main.findViewById(R.id.ll_home_f));
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_text));
    }
}
