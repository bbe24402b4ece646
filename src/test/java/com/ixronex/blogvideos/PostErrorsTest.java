/*
 * Checks how PostListActivity reacts when the posts API answers with incomplete JSON or not at
 * all, and how awkward post entries reach the list and the detail extras. Each test writes its own
 * posts.json into a fresh temporary folder. It then restarts StandInServer on that folder before
 * building the activity for category 2791. posts() and post() build the response. Each post's
 * title, image and description are JSON arrays carried as plain strings inside the object.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.activity.PostListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import standin.StandInServer;

/** PostListActivity's answers to a posts API that has no posts to show, or can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class PostErrorsTest {

    /**
     * TemporaryFolder hands out new folders per test and deletes them afterwards, so one test's
     * posts.json never reaches another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs after every test, including the one that stops the server. Calling start() with no
     * folder keeps later test classes from seeing this class's posts.json or no server at all.
     */
    @After
    public void serveShippedData() throws Exception {
        StandInServer.start();
    }

    /**
     * With a null postsJson the folder stays empty, so the server has no posts.json to answer
     * with. serverErrorOrUnreachableServerShowsTheErrorToast relies on this for its first error
     * case.
     */
    private PostListActivity category2791(String postsJson) throws Exception {
        Path dir = folder.newFolder().toPath();
        if (postsJson != null) {
            Files.writeString(dir.resolve("posts.json"), postsJson);
        }
        // The server is restarted before the activity is built, because building it with setup()
        // is what leads to the request.
        StandInServer.start(dir);
        return Robolectric.buildActivity(PostListActivity.class, Drive.intent(PostListActivity.class,
                "category", "2791", "color", "#FFC107")).setup().get();
    }

    private static String posts(JSONObject... posts) throws Exception {
        // Example: posts(post("2790", "Other", "category")) gives
        // {"status":"success","data":[{...}]}. status and data are the two keys the first test
        // leaves out one at a time.
        return new JSONObject().put("status", "success").put("data", new JSONArray(Arrays.asList(posts))).toString();
    }

    private static JSONObject post(String category, String title1, String title2) throws Exception {
        // Builds the array string by plain concatenation, so a title must not contain a double
        // quote. Example: "Other", "category" becomes ["Other","category"], with two empty image
        // entries and descriptions "one" and "two".
        return post(category, "[\"" + title1 + "\",\"" + title2 + "\"]", "[\"\",\"\"]", "[\"one\",\"two\"]");
    }

    /**
     * The array strings go in as string values, so put() escapes them once more. The app therefore
     * has to parse each field a second time to get its entries.
     */
    private static JSONObject post(String category, String titles, String images, String descriptions) throws Exception {
        return new JSONObject().put("id", "9").put("category_id", category)
                .put("title", titles).put("image", images).put("description", descriptions);
    }

    /** MainActivity showing every post of the posts API in PostListFragment. */
    private static RecyclerView allPosts() {
        // Clicking the menu item adds the fragment through a transaction. Drive.idle lets it run,
        // so rv_post_list exists before the lookup.
        MainActivity main = Drive.main();
        shadowOf(main).clickMenuItem(R.id.action_posts);
        Drive.idle();
        return Drive.loadedList(main.findViewById(R.id.rv_post_list));
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text is not enough
        // once a newer toast has been shown.
        Drive.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void answersWithoutPostsShowTheirMessage() throws Exception {
        // Three answers without usable posts: a status other than success, a missing status, and
        // missing data. Each one gets its own message. Each pair waits for its toast before the
        // next activity is built.
        category2791("{\"status\":\"failure\",\"data\":[]}");
        awaitToast("Response Failure.");
        category2791("{\"data\":[]}");
        awaitToast("Server response error.");
        category2791("{\"status\":\"success\"}");
        awaitToast("Data not found.");
    }

    @Test
    public void noPostOfTheCategoryShowsTheNoDataText() throws Exception {
        // The only post belongs to category 2790, so filtering for 2791 leaves nothing. The
        // no-data text becomes visible and no adapter is ever set.
        PostListActivity list = category2791(posts(post("2790", "Other", "category")));
        View noData = list.findViewById(R.id.tv_no_data);
        Drive.until(() -> noData.getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) list.findViewById(R.id.rv_post_list)).getAdapter());
    }

    @Test
    public void aCommaInsideAnEntryStaysInIt() throws Exception {
        // The entries must be split as a JSON array, not at commas, so "Glue, paint and card"
        // stays one heading. The title extra still holds two entries, each keeping its JSON
        // quotes.
        PostListActivity list = category2791(posts(post("2791", "Glue, paint and card", "Step two")));
        RecyclerView rows = Drive.loadedList(list.findViewById(R.id.rv_post_list));
        assertEquals("Glue, paint and card", Drive.text(rows, 0, R.id.tv_heading));
        rows.getChildAt(0).findViewById(R.id.iv_header).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertArrayEquals(new String[]{"\"Glue, paint and card\"", "\"Step two\""}, details.getStringArrayExtra("title"));

        // The same data is checked through MainActivity's all-posts fragment. There the detail is
        // started through the application, so its intent is read from the application's shadow
        // rather than the activity's.
        RecyclerView all = allPosts();
        assertEquals("Glue, paint and card", Drive.text(all, 0, R.id.tv_heading));
        all.getChildAt(0).findViewById(R.id.iv_header).performClick();
        details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertArrayEquals(new String[]{"\"one\"", "\"two\""}, details.getStringArrayExtra("desc"));
    }

    @Test
    public void postsWithoutImagesOrWithMoreImagesThanTitlesAreListed() throws Exception {
        // The first post has one title and no image, the second one title and two images. Both
        // must still get a row, in server order.
        PostListActivity list = category2791(posts(post("2791", "[\"No image\"]", "[]", "[\"d\"]"),
                post("2791", "[\"Two images\"]", "[\"a.png\",\"b.png\"]", "[\"d\"]")));
        RecyclerView rows = Drive.loadedList(list.findViewById(R.id.rv_post_list));
        assertEquals("Two images", Drive.text(rows, 1, R.id.tv_heading));
        RecyclerView all = allPosts();
        assertEquals("No image", Drive.text(all, 0, R.id.tv_heading));
        assertEquals("Two images", Drive.text(all, 1, R.id.tv_heading));
    }

    @Test
    public void serverErrorOrUnreachableServerShowsTheErrorToast() throws Exception {
        String error = "Some Error occurred. Please try again after some time!!";
        category2791(null);
        awaitToast(error);
        // Clears the first toast so the second wait cannot pass on the old one.
        ShadowToast.reset();
        // With the server stopped, the request cannot connect at all. It must end in the same
        // error toast as the missing-file case above.
        StandInServer.stop();
        Robolectric.buildActivity(PostListActivity.class, Drive.intent(PostListActivity.class,
                "category", "2791", "color", "#FFC107")).setup();
        awaitToast(error);
    }
}
