/*
 * Robolectric tests of VideoPlayAct's favourite button and the Favourites screen. A video is
 * played through an intent with url and name extras, and its button is toggled. Favourites is then
 * opened from MainActivity's menu to check the listed row and the intent started when it is
 * tapped. The second test reads the last "loadVideo" log line under the YouTubePlayer tag to see
 * which id the player was given for each url.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.activity.VideoPlayAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 16: a video played and toggled in the favourites, which the Favourites screen lists. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static final String URL = "https://youtu.be/vid00000002";
    private static final String NAME = "Smiley paper plates";

    /**
     * Each call builds a new VideoPlayAct, so the button label reflects the saved state rather
     * than an earlier instance's state.
     */
    private static VideoPlayAct play(String url, String name) {
        return Robolectric.buildActivity(VideoPlayAct.class,
                Drive.intent(VideoPlayAct.class, "url", url, "name", name)).setup().get();
    }

    private static Button favouriteButton(VideoPlayAct player) {
        return player.findViewById(R.id.btn_Remove);
    }

    private static MainActivity favourites() {
        MainActivity main = Drive.main();
        shadowOf(main).clickMenuItem(R.id.action_favourite);
        Drive.idle();
        return main;
    }

    @Test
    public void favouriteIsSavedListedPlayedAndRemoved() {
        favourites();
        // With nothing saved yet, opening Favourites shows this toast.
        assertEquals("No data in favorite List. Please add item first.", ShadowToast.getTextOfLatestToast());

        Button add = favouriteButton(play(URL, NAME));
        assertEquals("Add to Favorite", add.getText().toString());
        add.performClick();
        assertEquals("Remove from Favorite", add.getText().toString());
        // A fresh player for the same url and name reads the saved favourite, so its label already
        // offers removal.
        assertEquals("Remove from Favorite", favouriteButton(play(URL, NAME)).getText().toString());

        MainActivity main = favourites();
        RecyclerView list = Drive.loadedList(main.findViewById(R.id.recycler_view));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(NAME, Drive.text(list, 0, R.id.tv_species));
        list.getChildAt(0).performClick();
        // Tapping the row must start the player again, carrying the saved url.
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(URL, replay.getStringExtra("url"));

        // Pressing the button on a fresh player removes the favourite, so the next fresh player
        // offers adding again.
        favouriteButton(play(URL, NAME)).performClick();
        assertEquals("Add to Favorite", favouriteButton(play(URL, NAME)).getText().toString());
    }

    /** getYouTubeId: the text after youtu.be/, watch?v=, /videos/ or embed/ up to #, & or ?; else "error". */
    @Test
    public void playerIsAskedForTheIdInTheUrl() {
        // Worked cases: watch?v=abc123&t=5 stops at the & and gives abc123. youtu.be/short1?t=3
        // stops at the ?. embed/emb1#top stops at the #. A url with none of the markers gives
        // "error".
        String[][] cases = {
                {"https://www.youtube.com/watch?v=abc123&t=5", "abc123"},
                {"https://youtu.be/short1?t=3", "short1"},
                {"https://www.youtube.com/embed/emb1#top", "emb1"},
                {"https://vimeo.example/videos/v9", "v9"},
                {"no video here", "error"},
        };
        for (String[] c : cases) {
            play(c[0], "name");
            java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YouTubePlayer");
            // Log lines from earlier cases in the loop stay in ShadowLog, so reduce keeps only the
            // last matching one. get throws if nothing was logged.
            String loaded = logs.stream().filter(log -> log.msg.startsWith("loadVideo ")).reduce((a, b) -> b).get().msg;
            // The url is the failure message, so a failing case names itself.
            assertEquals(c[0], "loadVideo " + c[1], loaded);
        }
    }
}
