/*
 * Stand-in for the YouTube Android Player API, which no registry serves. It plays nothing: its
 * initialize reports success at once with a player that logs each video it is asked to load.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public static final String TAG = "YouTubePlayer";

    /**
     * Accepts any context here; the real view throws IllegalStateException unless its context is a
     * YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                Log.i(TAG, "loadVideo " + videoId);
            }

            @Override
            public void setFullscreen(boolean fullscreen) {
                Log.i(TAG, "setFullscreen " + fullscreen);
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
                Log.i(TAG, "setPlayerStyle " + style);
            }
        }, false);
    }
}
