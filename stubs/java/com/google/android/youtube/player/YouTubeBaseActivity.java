/*
 * Stand-in for the YouTube Android Player API, which no registry serves: the activity that hosts
 * a YouTubePlayerView. It adds nothing to Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity here, whereas the YouTube Player API's YouTubeBaseActivity manages the
 * lifecycle of the player views it hosts.
 */
public class YouTubeBaseActivity extends Activity {
}
