/*
 * Static helpers shared by the tests. Robolectric runs the main looper only when told to, so idle
 * drains queued work, and until polls around it for answers posted from worker threads. main,
 * loadedList, certificateErrorAnswer and text build on these two. They start MainActivity, make a
 * list bind its rows, answer a page's certificate prompt and read a row's text.
 */
package com.ixronex.blogvideos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Drives the app in the tests: starts screens, runs the main looper, reads lists. */
final class Drive {

    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * methods.
     */
    private Drive() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a request's answer, delivered from another thread, has arrived. */
    static void until(BooleanSupplier done) {
        // The limit is 20 seconds of wall time. Each pass idles the looper, checks the condition,
        // then sleeps 20 ms so the worker thread can progress. A reply arriving after 100 ms, for
        // example, is seen on about the sixth pass.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** MainActivity showing its HomeFragment; the permission request it starts is passed over. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // getNextStartedActivity removes each intent as it returns it. The loop therefore ends
        // once the queue is empty, and callers afterwards see only the activities they start
        // themselves.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }
        return main;
    }

    static Intent intent(Class<?> activity, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        // extras are read as name/value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // when the last name has no value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Waits for the list's rows, then lays the list out tall enough to bind every one. */
    static RecyclerView loadedList(RecyclerView list) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // An exact 1080 by 20000 size gives the RecyclerView room to create children for its rows.
        // getChildAt(row) then matches adapter position row as long as every row fits in that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** What the page's certificate-error prompt tells the WebView when its positive button is pressed. */
    static String certificateErrorAnswer(WebView web) {
        // A one-element array lets the anonymous handler record the answer. It stays null if the
        // button calls neither proceed nor cancel.
        String[] answer = {null};
        // The SslError argument is null, so the page's client must not read it before showing its
        // prompt.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        }, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return answer[0];
    }

    static String text(RecyclerView list, int row, int id) {
        // row is a child index of the laid-out list, so the list should have gone through
        // loadedList first.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
