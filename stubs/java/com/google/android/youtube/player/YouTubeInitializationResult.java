/*
 * Stand-in for the YouTube Android Player API, which no registry serves. The stand-in player
 * never fails to initialize, so no result is user-recoverable.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    /**
     * Only two of the real API's constants; that enum also has others, such as SERVICE_MISSING.
     */
    SUCCESS, INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
