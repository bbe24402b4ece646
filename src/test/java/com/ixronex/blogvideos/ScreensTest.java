/*
 * Opens the screens reached from MainActivity's home banners and options menu, and checks what
 * each one loads or starts. banner() taps the image on one page of the home ViewPager. started()
 * takes the intent an activity just recorded, checks its target and builds that activity. find()
 * walks a view tree to reach widgets that have no id. Intents are consumed as they are read, so
 * each test reads them in the order the taps produced them.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.ixronex.blogvideos.activity.AboutUsAct;
import com.ixronex.blogvideos.activity.MainActivity;
import com.ixronex.blogvideos.activity.PostListActivity;
import com.ixronex.blogvideos.activity.PrivacyPolicyActivity;
import com.ixronex.blogvideos.activity.SearchActivity;
import com.ixronex.blogvideos.activity.TermsActivity;
import com.ixronex.blogvideos.activity.VideoGalleryAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;

/** The screens that the home banners and MainActivity's menu open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Application context, used here for string resources, assets and the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** MainActivity after a tap on the given home banner. */
    private static MainActivity banner(int page) {
        MainActivity main = Drive.main();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.pager);
        ((View) pager.getAdapter().instantiateItem(pager, page)).findViewById(R.id.imageView1).performClick();
        Drive.idle();
        return main;
    }

    /** The first view of that class in the tree below root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, checking a view before its children and children in index order,
        // so the first match in layout order wins. Returns null when nothing below root is of that
        // type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T started(Activity from, Class<T> activity) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked before building, so a tap that started the wrong screen fails here
        // rather than building an unexpected activity.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void articlesOpenTheirCategoryOrSayOfflineAndSearchTheBlog() {
        MainActivity main = banner(1);
        // On banner 1, rl_three opens PostListActivity with category 2793 and that colour as
        // extras.
        main.findViewById(R.id.rl_three).performClick();
        Intent posts = shadowOf(main).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("2793", posts.getStringExtra("category"));
        assertEquals("#990A64", posts.getStringExtra("color"));

        ((EditText) main.findViewById(R.id.et_search)).setText("paper");
        main.findViewById(R.id.btn_search).performClick();
        SearchActivity search = started(main, SearchActivity.class);
        WebView web = search.findViewById(R.id.web);
        // The search URL is the url_search string with the typed text appended, e.g. "paper" goes
        // straight on the end.
        assertEquals(app.getString(R.string.url_search) + "paper", shadowOf(web).getLastLoadedUrl());
        View spinner = search.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand. This is what
        // should hide the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, spinner.getVisibility());

        // A null active network makes the device look offline, so tapping rl_one shows the offline
        // dialog instead of starting an activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.rl_one).performClick();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet not connected !", shadowOf(offline).getTitle().toString());
        assertEquals(app.getString(R.string.dialog), shadowOf(offline).getMessage().toString());
    }

    @Test
    public void craftSearchFiltersIgnoringCaseAndOpensTheTappedCraft() {
        MainActivity main = banner(2);
        ListView list = main.findViewById(android.R.id.list);
        // Banner 2 shows a list of 30 crafts filtered by a SearchView. The SearchView has no id,
        // hence find().
        assertEquals(30, list.getAdapter().getCount());
        SearchView box = find(main.getWindow().getDecorView(), SearchView.class);

        // Matching ignores case: "BOTTLE" leaves two crafts, the second being Glitter Bottles. An
        // empty query brings back all 30.
        box.setQuery("BOTTLE", false);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Glitter Bottles", list.getAdapter().getItem(1));
        box.setQuery("", false);
        assertEquals(30, list.getAdapter().getCount());

        box.setQuery("bottle", false);
        // Position 1 of the filtered list opens Glitter Bottles with id "21". The extras follow
        // the craft shown, not the row's position in the full list.
        shadowOf(list).performItemClick(1);
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoGalleryAct.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Glitter Bottles", gallery.getStringExtra("name"));
        assertEquals("21", gallery.getStringExtra("id"));
    }

    @Test
    public void communityHidesTheBarLoadsItsPageAndGoesBackInIt() {
        MainActivity main = banner(3);
        assertFalse(main.getSupportActionBar().isShowing());
        WebView web = main.findViewById(R.id.webview);
        assertEquals("https://community.example/socialnetwork/", shadowOf(web).getLastLoadedUrl());

        // The page must refuse a certificate error, not proceed past it.
        assertEquals("cancel", Drive.certificateErrorAnswer(web));

        shadowOf(web).setCanGoBack(true);
        // View has no getter for its key listener, so it is read from the private
        // mListenerInfo.mOnKeyListener fields. With history available, back must be consumed and
        // call goBack exactly once.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // Back on the activity itself brings the action bar back once the looper has run.
        main.onBackPressed();
        Drive.idle();
        assertTrue(main.getSupportActionBar().isShowing());
    }

    @Test
    public void aboutUsStartsEachContactAndLeavesWithItsAnimation() {
        MainActivity main = Drive.main();
        shadowOf(main).clickMenuItem(R.id.action_about);
        AboutUsAct about = started(main, AboutUsAct.class);

        about.findViewById(R.id.email).performClick();
        // The email contact goes through a chooser. The real ACTION_SEND intent is carried inside
        // it as EXTRA_INTENT.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@examplestudio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        about.findViewById(R.id.facebook).performClick();
        assertEquals(Uri.parse("https://www.facebook.com/ExampleStudio/"), shadowOf(about).getNextStartedActivity().getData());
        about.findViewById(R.id.website).performClick();
        assertEquals(Uri.parse("http://www.examplestudio.example"), shadowOf(about).getNextStartedActivity().getData());

        // Leaving About sets anim one as the enter animation and anim two as the exit animation.
        about.onBackPressed();
        assertEquals(R.anim.one, shadowOf(about).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.two, shadowOf(about).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void privacyAndTermsLoadTheirAssetPages() throws Exception {
        MainActivity main = Drive.main();
        shadowOf(main).clickMenuItem(R.id.action_privacy);
        WebView privacy = started(main, PrivacyPolicyActivity.class).findViewById(R.id.privacy);
        shadowOf(main).clickMenuItem(R.id.action_terms);
        WebView terms = started(main, TermsActivity.class).findViewById(R.id.terms);

        // Both pages must load from the asset URL prefix. The rest of the URL is opened as an
        // asset path. read() returns -1 at end of file, so a result above 0 proves the asset has
        // at least one byte and that its first byte is non-zero.
        for (WebView page : new WebView[]{privacy, terms}) {
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/"));
            try (InputStream asset = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertNotNull(asset);
                assertTrue(asset.read() > 0);
            }
        }
    }
}
