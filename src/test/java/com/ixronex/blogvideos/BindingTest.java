/*
 * Robolectric tests of the generated view-binding classes. Each binding is inflated through a
 * LayoutInflater that carries the app theme, and its fields are checked to point at real views.
 * The second test checks that bind, given a view without the expected ids, fails with a
 * NullPointerException naming the first missing id.
 */
package com.ixronex.blogvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixronex.blogvideos.databinding.AdapterArtBinding;
import com.ixronex.blogvideos.databinding.ContentMainBinding;
import com.ixronex.blogvideos.databinding.DashboardRvItemBinding;
import com.ixronex.blogvideos.databinding.FragmentArticleBinding;
import com.ixronex.blogvideos.databinding.FragmentCommunityBinding;
import com.ixronex.blogvideos.databinding.PostListItemBinding;
import com.ixronex.blogvideos.databinding.Welcome1SlideBinding;
import com.ixronex.blogvideos.databinding.Welcome2SlideBinding;
import com.ixronex.blogvideos.databinding.Welcome3SlideBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * Layouts inflate with AppTheme applied, so any theme attributes they reference resolve.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyBindingInflatesItsLayout() {
        ContentMainBinding main = ContentMainBinding.inflate(inflater);
        // assertSame shows that content_main's root is itself the ll_home_f view. Its ln container
        // must hold exactly six children.
        assertSame(main.getRoot(), main.llHomeF);
        assertEquals(6, main.ln.getChildCount());
        assertNotNull(AdapterArtBinding.inflate(inflater).photoView);
        assertNotNull(DashboardRvItemBinding.inflate(inflater).imgThumbnail);
        FragmentArticleBinding article = FragmentArticleBinding.inflate(inflater);
        // The article layout's root is the drawer layout itself, so the binding exposes the same
        // view under both names.
        assertSame(article.getRoot(), article.drawerLayout);
        assertNotNull(article.txtWallWooden);
        assertNotNull(FragmentCommunityBinding.inflate(inflater).webview);
        assertNotNull(PostListItemBinding.inflate(inflater).ivShare);
        assertNotNull(Welcome1SlideBinding.inflate(inflater).linearLayout1);
        assertNotNull(Welcome2SlideBinding.inflate(inflater).linearLayout1);
        assertNotNull(Welcome3SlideBinding.inflate(inflater).linearLayout1);
    }

    @Test
    public void bindingAViewWithoutTheIdsNamesTheFirstMissingOne() {
        try {
            // An empty RelativeLayout contains none of the item layout's ids, so bind throws at
            // its first lookup.
            PostListItemBinding.bind(new RelativeLayout(context));
            fail();
        } catch (NullPointerException e) {
            // The message doubles as the assertion text, so it is printed if the check fails.
            // iv_header must be the first id that bind looks up.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/iv_header"));
        }
    }
}
