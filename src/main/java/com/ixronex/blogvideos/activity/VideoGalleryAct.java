/*
 * Shows a banner ad and the list of videos for one category. onCreate starts DownloadVideo, whose
 * doInBackground calls downloadDataFromServer to create a Volley queue and queue a GET for the
 * fixed JSON feed, and onCreate then builds videoList and an adapter over it. The response
 * listener appends the name and url of every video in categories whose catname equals the "name"
 * extra, then installs a fresh VideoListAdapter over videoList. onDestroy stops the queue if it
 * exists. getYouTubeId extracts a video id from a YouTube URL.
 */
package com.ixronex.blogvideos.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.adapter.VideoListAdapter;
import com.ixronex.blogvideos.pojo.VideosPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoGalleryAct extends AppCompatActivity {


    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    DownloadVideo downloadVideo;
    ArrayList<VideosPojo> videoList, artList, healthList;

    RecyclerView mRecyclerView2, mRecyclerView3;
    private String TAG = getClass().getName();


    String fileId;
    String actName;
    RequestQueue requestQueue;

    private AdView adView;
    private String MAIN_TAG = getClass().getName();
    String LOG_TAG = getClass().getName();

    private int startTime = 0;
    private int finalTime = 0;
    int counter = 0;
    String html;

    /**
     * File name and folder used as the download destination in downloadmanager.
     */
    String video = "videoData.json";
    String basePath = "/videoData/";

    private static final String JSON_URL = "https://video-data.example/works/videoData.json";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);


        getSupportActionBar().setTitle("Video");
        AdRequest adRequest;
        adView = findViewById(R.id.adMob_main_act);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The task only queues a Volley request. Volley delivers the response on the main thread
        // after onCreate returns, so videoList and mRecyclerView are set by then.
        DownloadVideo downloadVideo = new DownloadVideo(JSON_URL);
        downloadVideo.execute();


        Intent intent = getIntent();
        // Compared with equals against each catname. A missing extra is null, and then no category
        // matches.
        actName = intent.getStringExtra("name");

        videoList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(VideoGalleryAct.this,
                RecyclerView.VERTICAL, false));
        // Starts over the still-empty videoList, so the list shows nothing until the response
        // arrives.
        mAdapter = new VideoListAdapter(this, videoList);
        mRecyclerView.setAdapter(mAdapter);


        artList = new ArrayList<>();


    }

    @Override
    protected void onDestroy() {
        // Each opening makes its own queue; its worker threads end with the screen.
        if (requestQueue != null) {
            // requestQueue is assigned on the AsyncTask's worker thread, so it is still null if
            // the screen closes before doInBackground runs.
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Builds a DownloadManager request for JSON_URL, allowed over Wi-Fi and mobile data including
     * roaming and listed in the Downloads UI. Its target is the public
     * Download/videoData/videoData.json. It then fetches the download service and calls
     * downloadDataFromServer.
     */
    public void downloadmanager(String f) {

        Log.d("-", "----------------- downloadmanager() with url : " + "drive.google.com");
        Uri uri = Uri.parse(JSON_URL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);

        request.setTitle(video);
        request.setDescription("file downloading");
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS + basePath, video);
        Log.i(getClass().getName(), "-------- downloadmanager path : "+Environment.getExternalStorageDirectory() + basePath);
        Log.i(getClass().getName(), "-------- downloadmanager video : "+video);

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        Log.d("-", "----------------- downloadmanager() completed");

        downloadDataFromServer();
        Log.i(getClass().getName(),"------- downloadmanager call for parsing ------");

    }


    /**
     * Walks data.category, and for each entry whose catname equals actName, appends every video's
     * name and url to videoList.
     */
    void downloadDataFromServer() {

        // The listeners run on the main thread even when this method is called from
        // doInBackground, because Volley delivers results through the main looper.
        StringRequest request = new StringRequest(Request.Method.GET,
                JSON_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("-", "----------------- onResponse : " + response);

                        try {

                            JSONObject json = new JSONObject(response);

                            // status, last_update, data, data.data_type and data.category must all
                            // exist, or JSONException ends the parse. status is only logged, so
                            // any value proceeds.
                            String status = json.getString("status");
                            Log.i(TAG, "----- onResponse status : " + status);

                            String last_update = json.getString("last_update");
                            JSONObject data = json.getJSONObject("data");
                            String data_type = data.getString("data_type");

                            JSONArray category = data.getJSONArray("category");

                            for (int i = 0; i < category.length(); i++) {

                                // Each category element is reparsed from its text, so an element
                                // that is not an object throws JSONException.
                                JSONObject catObj = new JSONObject(category.get(i).toString());
                                String catName = catObj.getString("catname");
                                Log.i(TAG, "----- download  catName  : " + catName);
                                // Several matching categories are concatenated. videoList is never
                                // cleared, so a second call appends duplicates.
                                if (catName.equals(actName)) {
                                    JSONArray videos = catObj.getJSONArray("videos");
                                    for (int j = 0; j < videos.length(); j++) {
                                        JSONObject videoObject = new JSONObject(videos.get(j).toString());
                                        // Every video needs both name and url. A missing one
                                        // throws, leaving earlier videos in videoList and skipping
                                        // the adapter replacement below.
                                        String vdoName = videoObject.getString("name");
                                        String vdoUrl = videoObject.getString("url");
                                        Log.i(TAG, "----- download onResponse vdoName  : " + vdoName);
                                        Log.i(TAG, "----- download onResponse vdoUrl  : " + vdoUrl);
                                        videoList.add(new VideosPojo(vdoName, vdoUrl));
                                        Log.i(TAG, "----- download catName.equals(actName) vdoName  : " + vdoName);
                                    }
                                } else {
                                    Log.i(TAG, "----- download catName.equals(actName) fail catName  : " + catName);
                                }
                            }
                            Log.i(TAG, "--------- downloadDataFromServer size : " + videoList.size());

                            // A new adapter over the same videoList replaces the old one, which
                            // redraws the list without a notify call.
                            VideoListAdapter videoListAdapter = new VideoListAdapter(getApplicationContext(), videoList);
                            mRecyclerView.setAdapter(videoListAdapter);


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Shows Volley's error message for a failed request; videoList stays as it
                        // was.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

    }

    // get youtube id
    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "error";
        }
    }


    //download
    class DownloadVideo extends AsyncTask<String, Void, Boolean> {
        String url;

        public DownloadVideo(String url) {
            this.url = url;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns true as soon as the request is queued, whatever the later response is.
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            Log.i("-------------", "--------------------- in doin------------------------");
            downloadDataFromServer();
            return true;
        }

        /**
         * Runs after the request is queued, usually before any response has arrived, so it cannot
         * rely on videoList being filled.
         */
        @Override
        protected void onPostExecute(Boolean doNext) {
            super.onPostExecute(doNext);
            Log.i("-", "----------------- onpostexecute() ");

        }

    }


}
