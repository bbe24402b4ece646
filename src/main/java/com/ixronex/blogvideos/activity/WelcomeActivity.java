/*
 * Runs the first-launch flow: a ViewPager of three slide layouts and a Next button. The only state
 * is one preference. It is read through SplashActivity.getDataFromPref on entry and written
 * through setDataInPref when Next is pressed on the last slide. Both paths end in openMain, which
 * also finishes this activity.
 */
package com.ixronex.blogvideos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.databinding.Welcome1SlideBinding;
import com.ixronex.blogvideos.databinding.Welcome2SlideBinding;
import com.ixronex.blogvideos.databinding.Welcome3SlideBinding;

/**
 * Shows the three welcome slides once; the button moves through them and from the last one opens
 * MainActivity. Later launches go straight to MainActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Saved with SplashActivity.setDataInPref after the last slide.
     */
    public static final String KEY_WELCOME_SHOWN = "welcome_shown";
    /**
     * getCount and the Next handler both use this value, so it must stay in step with the branches
     * in instantiateItem.
     */
    private static final int SLIDE_COUNT = 3;

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Putting the literal first makes a missing value (null) count as not shown, without a
        // NullPointerException. Returning before setContentView skips inflating the slides
        // altogether.
        if ("true".equals(SplashActivity.getDataFromPref(this, KEY_WELCOME_SHOWN))) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_welcome);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return SLIDE_COUNT;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the slide view itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LayoutInflater inflater = getLayoutInflater();
                View slide;
                if (position == 0) {
                    // Passing true attaches the slide to the container here, and destroyItem
                    // removes it again. Any position above 1 gets the third slide.
                    slide = Welcome1SlideBinding.inflate(inflater, container, true).getRoot();
                } else if (position == 1) {
                    slide = Welcome2SlideBinding.inflate(inflater, container, true).getRoot();
                } else {
                    slide = Welcome3SlideBinding.inflate(inflater, container, true).getRoot();
                }
                return slide;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        Button next = findViewById(R.id.btn_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 0, nextSlide is 1 and the pager simply moves on. From index 2,
                // nextSlide is 3, which is not below SLIDE_COUNT, so the flag is saved and
                // MainActivity opens.
                int nextSlide = viewPager.getCurrentItem() + 1;
                if (nextSlide < SLIDE_COUNT) {
                    viewPager.setCurrentItem(nextSlide);
                } else {
                    SplashActivity.setDataInPref(WelcomeActivity.this, KEY_WELCOME_SHOWN, "true");
                    openMain();
                }
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this activity, so Back from MainActivity does not return to the
        // slides.
        finish();
    }
}
