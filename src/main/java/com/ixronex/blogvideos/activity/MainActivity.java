/*
 * Hosts the app's screens in one container. On a fresh start it places HomeFragment there, and on
 * every creation it schedules both alarm receivers. Menu items either swap a fragment into the
 * container with a back-stack entry, so Back returns to the previous screen, or start a separate
 * activity.
 */
package com.ixronex.blogvideos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.alarms.AlarmReceiver;
import com.ixronex.blogvideos.fragment.FavouriteFragment;
import com.ixronex.blogvideos.fragment.HomeFragment;
import com.ixronex.blogvideos.fragment.PostListFragment;

/**
 * Holds the fragments in R.id.container, starting with HomeFragment, and schedules the daily
 * notifications. The options menu opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This runs only on a fresh start. After a configuration change the fragment manager
        // restores the existing fragment itself, and replacing it here would discard that
        // fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment(), "Home Fragment")
                    .commit();
        }

        // Both scheduling calls run on every onCreate, rotations included. The tests expect
        // exactly two alarms after one start.
        AlarmReceiver.setAlarm(this);
        AlarmBroadcastRcvr.SetMorningAlarm(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favourite) {
            showFragment(new FavouriteFragment());
        } else if (id == R.id.action_posts) {
            showFragment(new PostListFragment());
        } else if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutUsAct.class));
        } else if (id == R.id.action_privacy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } else if (id == R.id.action_terms) {
            startActivity(new Intent(this, TermsActivity.class));
        } else {
            // Ids not listed here go to the superclass. Every listed item falls through to return
            // true, which marks the click as handled.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Each call adds a new fragment instance and a back-stack entry. Choosing the same menu item
     * twice stacks two copies, and two Back presses are needed to leave them.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
