/*
 * Shows a post's sections as a vertical list. onCreate takes three string arrays, title, image and
 * desc, from the intent extras and hands them unchanged to PostDetailsAdapter in a RecyclerView.
 * The banner ad is requested before the list is filled.
 */
package com.ixronex.blogvideos.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.adapter.PostDetailsAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PostDetailsNewActivity extends AppCompatActivity {
    private RecyclerView rv_post_detail;
    private String TAG = this.getClass().getName();

    private ProgressDialog progressDialog;
    /**
     * Filled from the serializable extra "data"; the cast fails at startup if that extra holds
     * another type.
     */
    private PostDetailsPojo data;

    private com.google.android.gms.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        // getExtras is used without a null check, so the starting intent must carry extras.
        Bundle args = getIntent().getExtras();
        String[] title = args.getStringArray("title");
        String[] image = args.getStringArray("image");
        String[] desc = args.getStringArray("desc");
        data = (PostDetailsPojo) getIntent().getSerializableExtra("data");


        rv_post_detail = findViewById(R.id.rv_post_detail);

        rv_post_detail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adView = findViewById(R.id.adMob_main_act);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        // Runs after the layout manager is set, so the adapter's rows are laid out vertically as
        // soon as they are bound.
        showData(title, image, desc);

    }

    /**
     * Builds a new adapter from the arrays passed in; any rule about their lengths is left to
     * PostDetailsAdapter.
     */
    private void showData(String[] title, String[] image, String[] desc) {
        PostDetailsAdapter adapter = new PostDetailsAdapter(this, title, image, desc);
        rv_post_detail.setAdapter(adapter);
        }
}
