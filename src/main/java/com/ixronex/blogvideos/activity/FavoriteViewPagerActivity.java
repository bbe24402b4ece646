/*
 * Shows one favourite as an image and lets the user remove it from the video database. The extra
 * arr is parsed as the image resource id and also passed unchanged as the row id to
 * VideoDbAdapter.deleteOneVideo, so it must be a numeric string. Otherwise Integer.parseInt throws
 * in onCreate.
 */
package com.ixronex.blogvideos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.adapter.VideoDbAdapter;

public class FavoriteViewPagerActivity extends AppCompatActivity {
    ImageView imageview;
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Intent i = getIntent();
        id=i.getExtras().getString("arr");
        int arr=Integer.parseInt(id);
        int pos=i.getExtras().getInt("pos");
        getSupportActionBar().setTitle("Favorites");

        imageview=findViewById(R.id.imageView);
        imageview.setImageResource(arr);
        Button delete=findViewById(R.id.btn_Remove);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDbAdapter dbAdapter=new VideoDbAdapter(FavoriteViewPagerActivity.this);
                // The activity stays open and the image remains on screen after deletion; only the
                // toast confirms it.
                dbAdapter.deleteOneVideo(id);
                Toast.makeText(FavoriteViewPagerActivity.this, "Remove Video", Toast.LENGTH_LONG).show();
            }
        });
    }
}
