/*
 * Walks the same path as LaunchTest but prints what each screen shows instead of asserting it.
 * Each activity is built from the intent the previous one started, so any step that fails to start
 * the next screen stops the walk there. text() flattens a view subtree into one line, and print()
 * prefixes each line with the screen's class name.
 */
package com.ixronex.blogvideos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import standin.StandInServer;

/**
 * The README's start command: launches the manifest's launcher activity as Android would, lets the
 * splash time pass, goes through the welcome slides and prints each screen it reaches, with the
 * stand-in server (stubs/server) answering for the app's servers. Surefire's
 * default includes leave it out of the test run; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be running before MainActivity is set up, so any request made during
        // setup gets an answer.
        StandInServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(splash, "version " + text(splash.findViewById(R.id.version)));

        // 2500 ms of virtual time must cover the splash delay, or next holds no WelcomeActivity
        // intent.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager slides = welcome.findViewById(R.id.view_pager);
        // Three slides. The click after the third one starts MainActivity.
        for (int i = 0; i < 3; i++) {
            // The pager holds the current slide and its neighbours in the order they were added.
            View slide = slides.getChildAt(Math.min(i, 1));
            // getCurrentItem is zero-based, so one is added for the printed slide number.
            print(welcome, "slide " + (slides.getCurrentItem() + 1) + ": " + text(slide));
            welcome.findViewById(R.id.btn_next).performClick();
        }

        next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        GridView grid = main.findViewById(R.id.gridView);
        ViewGroup tabs = main.findViewById(R.id.ln);
        print(main, "title \"" + main.getSupportActionBar().getTitle() + "\", "
                + grid.getAdapter().getCount() + " grid tiles, " + tabs.getChildCount() + " tabs: " + text(tabs));
    }

    /**
     * Writes to standard output so the lines appear in the console of the test run.
     */
    private static void print(Activity activity, String shows) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + shows);
    }

    /** The texts of a view and the views below it, joined. */
    private static String text(View view) {
        // A TextView, Button included, ends the walk at that view and returns its own text.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                // Empty texts are skipped so separators never double up, e.g. children "A", "",
                // "B" give "A / B".
                if (!child.isEmpty()) {
                    joined.append(joined.length() > 0 ? " / " : "").append(child);
                }
            }
        }
        return joined.toString();
    }
}
