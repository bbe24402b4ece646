/*
 * Drives a first launch from start to finish under Robolectric. The launcher intent from the
 * package manager starts SplashActivity. Main-looper time is then advanced until SplashActivity
 * starts WelcomeActivity and finishes. Three taps on the next button walk the slides and start
 * MainActivity. Each screen is built from the intent the previous one started. The final check
 * builds a second WelcomeActivity only after the slides were completed earlier in this same
 * method.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.activity.SplashActivity;
import com.ixronex.blogvideos.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsVersionThenSlidesThenHomeAndSkipsSlidesNextTime() {
        // Start from the intent Android itself would send for a home-screen launch, so
        // SplashActivity sees the same action and categories.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals("4.3", ((TextView) splash.findViewById(R.id.version)).getText().toString());

        // The main looper is paused under Robolectric, so the splash delay only runs when virtual
        // time is advanced. If the delay were longer than 2500 ms, getNextStartedActivity would
        // return null and the next line would throw.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent toWelcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        // Each tap moves the pager one page. Two taps from page 0 reach index 2. The third tap, on
        // the last slide, starts MainActivity instead.
        welcome.findViewById(R.id.btn_next).performClick();
        welcome.findViewById(R.id.btn_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        welcome.findViewById(R.id.btn_next).performClick();
        Intent toMain = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals("Art & Craft", main.getSupportActionBar().getTitle().toString());
        assertEquals(30, ((GridView) main.findViewById(R.id.gridView)).getAdapter().getCount());

        // Built with no intent at all. On this run it starts MainActivity at once rather than
        // showing the slides again.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
