/*
 * Shows the installed app version, then after 2.5 seconds opens WelcomeActivity and finishes
 * itself, and onDestroy drops that pending jump. The static helpers read and write strings in the
 * private SharedPreferences file named by PREFS. onCreate also stores that file's editor in a
 * static field, which putLangInPrefs uses.
 */
package com.ixronex.blogvideos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;

public class SplashActivity extends AppCompatActivity{


    public String versionName;
    private static final String SELECTED_LANGUAGE = "LANG";
    public static final String DATABASE_NAME = "art & craft";
    /**
     * Static, so shared across instances and set only once onCreate has run. putLangInPrefs
     * depends on that order.
     */
    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;
    public static final String PREFS = "art & craft";
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        String versionName;
        try {
            // Read from the package manager. NameNotFoundException leaves the label empty.
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }

        TextView versionNameText = findViewById(R.id.version);

        versionNameText.setText(versionName);

        preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        editor = preferences.edit();
        // Created on the main thread, so the delayed runnable also runs there.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(SplashActivity.this, WelcomeActivity.class);
                startActivity(i);
                // Finishing removes the splash, so Back from the welcome screen does not return
                // here.
                finish();
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Back during the splash must not open the welcome screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    public static String getLangFromPrefs(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        // Returns an empty string when no language has been saved.
        return pref.getString(SELECTED_LANGUAGE, "");
    }

    static void putLangInPrefs(String s) {
        editor.putString(SELECTED_LANGUAGE, s).apply();
    }

    /**
     * apply writes to disk in the background. Reads in the same process see the new value at once.
     */
    public static void setDataInPref(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * A null context yields "" just like a missing key, so callers cannot tell the two apart.
     */
    public static String getDataFromPref(Context context, String key) {
        Log.i("SplashActivity", "----------- getDataFromPref() key - " + key);
        if (context != null) {
            Log.i("SplashActivity", "----------- context has value. trying to create pref object - " + context);
            SharedPreferences pref = context.getSharedPreferences(PREFS, MODE_PRIVATE);
            return pref.getString(key, "");
        } else {
            Log.i("SplashActivity", "----------- context is null. returning blank string ----------");
            return "";
        }
    }


}
