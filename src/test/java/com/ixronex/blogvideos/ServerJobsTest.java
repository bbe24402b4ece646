/*
 * Runs the screens that fetch from the server against StandInServer's default data, started once
 * for the class. Category lists, the all-posts fragment, post details, the video gallery and
 * player, and paged article lists are each built from an intent made by Drive.intent. Each then
 * waits through Drive.until or Drive.loadedList for the network result before asserting. Two tests
 * call PostDetailsAdapter and Utils.ImageLoadTask directly, checking row reuse and dropped images
 * without an activity.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.activity.ArticleActivity;
import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.activity.PostDetailsActivity;
import com.ixronex.blogvideos.activity.PostDetailsNewActivity;
import com.ixronex.blogvideos.activity.PostListActivity;
import com.ixronex.blogvideos.activity.VideoGalleryAct;
import com.ixronex.blogvideos.activity.VideoPlayAct;
import com.ixronex.blogvideos.adapter.PostDetailsAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Jobs 7, 8, 9, 14 and 17 against the stand-in server's shipped data. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Started once for the whole class. No test here stops or restarts it, so every test reads the
     * same data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static void awaitImage(ImageView image) {
        // Only a BitmapDrawable counts as loaded. No drawable, or a drawable of another type,
        // keeps the wait going.
        Drive.until(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void categoryListShowsOnlyItsPostsAndOpensEveryEntryOfAPost() {
        PostListActivity posts = Robolectric.buildActivity(PostListActivity.class,
                Drive.intent(PostListActivity.class, "category", "2791", "color", "#FFC107")).setup().get();
        RecyclerView list = Drive.loadedList(posts.findViewById(R.id.rv_post_list));
        // Of all the posts, only the two in category 2791 are listed, in server order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Paper Flower Wreath", Drive.text(list, 0, R.id.tv_heading));
        assertEquals("Origami Boat", Drive.text(list, 1, R.id.tv_heading));
        awaitImage(list.getChildAt(0).findViewById(R.id.iv_header));

        list.getChildAt(0).findViewById(R.id.iv_header).performClick();
        Intent details = shadowOf(posts).getNextStartedActivity();
        PostDetailsNewActivity detail = Robolectric.buildActivity(PostDetailsNewActivity.class, details).setup().get();
        // The detail screen is built from the intent the header tap recorded. Its three entries
        // come from that intent's arrays, with the third entry's image also loaded.
        RecyclerView entries = Drive.loadedList(detail.findViewById(R.id.rv_post_detail));
        assertEquals(3, entries.getAdapter().getItemCount());
        assertEquals("Folding the petals", Drive.text(entries, 1, R.id.tv_title));
        assertEquals("Glue the flowers on a cardboard ring and add a ribbon.", Drive.text(entries, 2, R.id.tv_desc));
        awaitImage(entries.getChildAt(2).findViewById(R.id.iv_post));
    }

    @Test
    public void allPostsFragmentListsEveryPost() {
        MainActivity main = Drive.main();
        shadowOf(main).clickMenuItem(R.id.action_posts);
        Drive.idle();
        RecyclerView list = Drive.loadedList(main.findViewById(R.id.rv_post_list));
        // The fragment lists all eight posts, unfiltered, and retitles the bar. The title extra
        // keeps the JSON quotes of its entry.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Articles", main.getSupportActionBar().getTitle().toString());
        assertEquals("Paper Flower Wreath", Drive.text(list, 0, R.id.tv_heading));

        list.getChildAt(1).findViewById(R.id.iv_header).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("\"Origami Boat\"", details.getStringArrayExtra("title")[0]);
    }

    @Test
    public void leavingAllPostsWhileLoadingClosesItsDialog() {
        MainActivity main = Drive.main();
        shadowOf(main).clickMenuItem(R.id.action_posts);
        // Runs the fragment transaction at once without idling the looper, so the loading dialog
        // is up before any answer arrives. Popping the back stack must then dismiss it.
        main.getSupportFragmentManager().executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        main.getSupportFragmentManager().popBackStackImmediate();
        assertFalse(loading.isShowing());
    }

    @Test
    public void aRecycledDetailRowShowsOnlyItsOwnEntry() {
        // Entry 1 has an empty title, description and image. Binding 0 and then 1 into the same
        // holder checks that row 1 clears what row 0 set. Binding 0 again must show the image
        // again.
        PostDetailsAdapter adapter = new PostDetailsAdapter(RuntimeEnvironment.getApplication(),
                new String[]{"\"Folding\"", "\"\""}, new String[]{"\"wp1.png\"", ""}, new String[]{"\"Fold it.\"", "\"\""});
        // The FrameLayout only serves as the parent for inflation. View type 0 is the only one
        // used here.
        PostDetailsAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.tvTitle.getText().toString());
        assertEquals("", row.tvDesc.getText().toString());
        assertEquals(View.GONE, row.ivPost.getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.ivPost.getVisibility());
    }

    @Test
    public void anImageArrivingForARowsEarlierVideoIsDropped() {
        ImageView row = new ImageView(RuntimeEnvironment.getApplication());
        Utils.ImageLoadTask earlier = new Utils.ImageLoadTask("http://img.youtube.com/vi/vid00000001/0.jpg", row);
        // Merely constructing a second task for the same ImageView is enough for the earlier
        // task's result to be dropped. The second task never runs, so the drawable stays null.
        new Utils.ImageLoadTask("http://img.youtube.com/vi/vid00000002/0.jpg", row);
        earlier.execute();
        Drive.until(() -> earlier.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(row.getDrawable());
    }

    @Test
    public void videoGalleryListsTheCategoryAndPlaysTheTappedVideo() {
        VideoGalleryAct gallery = Robolectric.buildActivity(VideoGalleryAct.class,
                Drive.intent(VideoGalleryAct.class, "name", "Paper Crafts")).setup().get();
        RecyclerView list = Drive.loadedList(gallery.findViewById(R.id.recycler_view));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Paper boats", Drive.text(list, 1, R.id.tv_species));
        awaitImage(list.getChildAt(0).findViewById(R.id.img_thumbnail));

        list.getChildAt(1).performClick();
        // The row click starts the player through the application, so the intent is read from the
        // application's shadow.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayAct.class.getName(), play.getComponent().getClassName());
        assertEquals("Paper boats", play.getStringExtra("name"));
        Robolectric.buildActivity(VideoPlayAct.class, play).setup();
        // The player is checked through its log line under the YouTubePlayer tag, which names the
        // video id it was asked to load.
        assertTrue(ShadowLog.getLogsForTag("YouTubePlayer").stream()
                .anyMatch(log -> log.msg.equals("loadVideo vid00000004")));
    }

    @Test
    public void wordPressArticlesPageAndOpenTheirPage() {
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class,
                Drive.intent(ArticleActivity.class, "category", "2791", "color", "#990A64")).setup().get();
        ListView list = articles.findViewById(R.id.lv_post_data);
        Drive.until(() -> list.getAdapter() != null);
        // The first page holds 10 articles. Each iv_right click requests the next page, and the
        // second page holds a single item.
        assertEquals(10, list.getAdapter().getCount());

        articles.findViewById(R.id.iv_right).performClick();
        Drive.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("110", list.getAdapter().getItem(0));

        articles.findViewById(R.id.iv_right).performClick();
        // A click past the last page only shows the toast. The adapter keeps the previous page, so
        // the count stays 1.
        Drive.until(() -> "No data found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());

        // A ListView creates no child views until it is measured and laid out. Without this, the
        // item click and getChildAt(0) below find no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(articles).getNextStartedActivity();
        assertEquals("https://blog.example/bead-bracelets", open.getStringExtra("link"));
        PostDetailsActivity page = Robolectric.buildActivity(PostDetailsActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The article page loads the post's link with /amp appended, and refuses certificate
        // errors like the community page.
        assertEquals("https://blog.example/bead-bracelets/amp", shadowOf(web).getLastLoadedUrl());
        assertEquals("cancel", Drive.certificateErrorAnswer(web));

        list.getChildAt(0).findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(articles).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing goes through a chooser. The shared text is the title, a space, then the link.
        assertEquals("Bead bracelets https://blog.example/bead-bracelets", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aWordPressPostWithoutFeaturedImageIsListed() {
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class,
                Drive.intent(ArticleActivity.class, "category", "2790", "color", "#990A64")).setup().get();
        ListView list = articles.findViewById(R.id.lv_post_data);
        Drive.until(() -> list.getAdapter() != null);
        // Category 2790 has two posts. The second has no featured image but must still get a row
        // with its heading, which needs layout and idling before it can be read.
        assertEquals(2, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Drive.idle();
        assertEquals("Paper chains", ((TextView) list.getChildAt(1).findViewById(R.id.tv_heading)).getText().toString());
    }
}
