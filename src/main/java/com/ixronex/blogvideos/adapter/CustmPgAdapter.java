/*
 * Pager adapter that shows one image per page from a resource array. Tapping the image on pages 1
 * to 3 swaps a fragment into the activity's container. instantiateItem inflates an img_item
 * layout, binds the image for its position, attaches the click handler and adds the view to the
 * pager; destroyItem removes it again. The view itself is the page key, which isViewFromObject
 * checks by identity. The page count comes from imagesArray, and navigation uses the
 * FragmentManager that only the three-argument constructor sets.
 */
package com.ixronex.blogvideos.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.fragment.ArticleFragment;
import com.ixronex.blogvideos.fragment.SearchFragment;
import com.ixronex.blogvideos.fragment.CommunityFragment;

public class CustmPgAdapter extends PagerAdapter{

    private String[] namesArray;
    private Activity activity;
    private Integer[] imagesArray;

    /**
     * Used only by the click handler; only the three-argument constructor assigns it.
     */
    FragmentManager fragmentManager;
    public CustmPgAdapter(Activity activity, String[] namesArray) {
        this.activity = activity;
        this.namesArray = namesArray;
    }
    public CustmPgAdapter(Activity activity, Integer[] imagesArray) {
        this.activity = activity;
        this.imagesArray = imagesArray;
    }

    public CustmPgAdapter(Activity activity, Integer[] imagesArray, FragmentManager
            fragmentManager) {
        this.activity = activity;
        this.imagesArray = imagesArray;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with attachToRoot false because the view is added to the container by hand
        // further down.
        View view = activity.getLayoutInflater().inflate(R.layout.img_item, container, false);

        ImageView imageView = view.findViewById(R.id.imageView1);
        imageView.setImageResource(imagesArray[position]);

        view.findViewById(R.id.imageView1).setOnClickListener(new View.OnClickListener()
                                                              {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      Log.i(getClass().getName(), "----- onClick position : " + position);
                                                                      // position is fixed when the page is built. Page 0
                                                                      // and any page past 3 do nothing on click. Each
                                                                      // replace is added to the back stack, so Back
                                                                      // returns to the screen that held the pager.
                                                                      switch (position) {
                                                                          case 1:
                                                                              fragmentManager.beginTransaction()
                                                                                      .replace(R.id.container, new ArticleFragment(), "Article Fragment").addToBackStack(null)
                                                                                      .commit();
                                                                              break;
                                                                          case 2:
                                                                              fragmentManager.beginTransaction()
                                                                                      .replace(R.id.container, new SearchFragment(), "Search Fragment").addToBackStack(null)
                                                                                      .commit();
                                                                              break;
                                                                          case 3:
                                                                              fragmentManager.beginTransaction()
                                                                                      .replace(R.id.container, new CommunityFragment(), "Community Fragment").addToBackStack(null)
                                                                                      .commit();
                                                                              break;
                                                                      }

                                                                  }
                                                              }
        );
        // The pager expects instantiateItem to attach the view itself; a view returned unattached
        // would not appear.
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        // The page count follows imagesArray, so the adapter must be built with one of the image
        // constructors.
        return imagesArray.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with addView in instantiateItem; object is the view returned there.
        container.removeView((View) object);
    }}
