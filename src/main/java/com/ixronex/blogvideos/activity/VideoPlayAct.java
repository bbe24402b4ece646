/*
 * Plays one YouTube video in a full-window activity and lets the user add it to or remove it from
 * a favorites list kept in shared preferences. onCreate reads the video address, title and
 * fullscreen flag from the launching intent, starts player initialization, and rebuilds the
 * favorites list from its stored JSON so the button label matches. The player callbacks then load
 * the video. On a recoverable failure they show a dialog, and its result in onActivityResult
 * retries initialization. On each click the button handler edits the in-memory list and writes the
 * whole list back as JSON.
 */
package com.ixronex.blogvideos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.pojo.VideosPojo;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayAct extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Read from resources in onCreate and reused by the retry in onActivityResult, so it must be
     * set before either initialize call.
     */
    private  String DEVELOPER_KEY ;
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    YouTubePlayerView youTubeView;
    /**
     * onCreate overwrites this with the intent's url extra. It holds a full address, which
     * getYouTubeId reduces to the id the player needs.
     */
    String YOUTUBE_VIDEO_CODE = "IFncZA5k_1k";
    private String TAG=getClass().getName();
    TextView tvVideoDesc;
    String TITLE;
    int counter=0;
    boolean fullVewPlayerEnable;
    ApplicationInfo ai = null;
    Button btn;
    /**
     * In-memory copy of the stored favorites; each click changes it and then serializes all of it
     * back.
     */
    ArrayList<VideosPojo> list;
    public static final String Name = "name";
    public static final String Url = "url";
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    public static final String mypreference = "mypref";
    public static final String FAVORITES = "favorite";
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // before the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DEVELOPER_KEY = getResources().getString(R.string.youtube_dev_api_key);
        setContentView(R.layout.activity_video_play);

        settings = getSharedPreferences("Healthphotography", Context.MODE_PRIVATE);
        editor = settings.edit();
        list = new ArrayList<>();
        youTubeView = findViewById(R.id.youtube_view);
        tvVideoDesc = findViewById(R.id.tv_vdo_desc);
        btn=findViewById(R.id.btn_Remove);
        Intent intent = getIntent(); // gets the previously created intent
        YOUTUBE_VIDEO_CODE =  intent.getStringExtra("url");
        TITLE =  intent.getStringExtra("name");
        fullVewPlayerEnable =  intent.getBooleanExtra("fullScreen",false);
        // Initialization finishes later, in onInitializationSuccess, which reads
        // YOUTUBE_VIDEO_CODE and fullVewPlayerEnable as set just above.
        youTubeView.initialize(DEVELOPER_KEY, this);
        tvVideoDesc.setText(TITLE);
        Log.i(TAG,"---------YOUTUBE_VIDEO_CODE : " + YOUTUBE_VIDEO_CODE);
        try {
            //Retrieving the metadata bundle
            ai = getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i(getClass().getName(),"----------- onInitializationSuccess app info : " + ai);
        if(ai!=null) {
            //Getting the value from the bundle
            Bundle bundle = ai.metaData;
            Log.i(getClass().getName(),"----------- onInitializationSuccess bundle : " + bundle);
            String value = bundle.getString("keyValue");
            Log.i(getClass().getName(),"----------- onInitializationSuccess value : " + value);
        }

        // Each stored element must be an object with name and url keys, matching the Name and Url
        // constants. If parsing fails partway, the catch keeps the entries that were read before
        // the error.
        String favorites=settings.getString(FAVORITES,"");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(favorites);
            for(int i=0;i<jsonArray.length();i++) {
                JSONObject object =new JSONObject(jsonArray.get(i).toString());
                String vdoName =object.getString(Name);
                String vdoUrl = object.getString(Url);
                Log.i(TAG,"----- download onResponse vdoName " + " : " +vdoName);
                Log.i(TAG,"----- download onResponse vdoUrl " + " : " +vdoUrl);
                list.add(new VideosPojo(vdoName,vdoUrl));
                Log.i(TAG,"----- download catName.equals(actName) vdoName " + " : " +vdoName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // contains compares through VideosPojo.equals, so whether this video counts as a favorite
        // depends on how that class matches title and address.
        if (!list.contains(new VideosPojo(TITLE,YOUTUBE_VIDEO_CODE))) {
            btn.setText("Add to Favorite");
        } else {
            btn.setText("Remove from Favorite");
        }

        Log.i(TAG,"---------favorite : " + favorites);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(getApplicationContext(), "Successfully Add", Toast.LENGTH_SHORT).show();

                Gson gson = new Gson();
                // Toggle: the same title and address pair is removed if present and added
                // otherwise, and the label flips to the opposite action.
                if (list.contains(new VideosPojo(TITLE,YOUTUBE_VIDEO_CODE))) {
                    list.remove(new VideosPojo(TITLE,YOUTUBE_VIDEO_CODE));
                    btn.setText("Add to Favorite");
                } else {
                    list.add(new VideosPojo(TITLE,YOUTUBE_VIDEO_CODE));
                    btn.setText("Remove from Favorite");

                }
                // The read loop in onCreate expects each serialized object to expose name and url
                // keys, so the pojo's serialized field names must keep matching those constants.
                String json = gson.toJson(list);

                editor.putString(FAVORITES, json).apply();

                Log.i(TAG,"---------list : " + list.size());
            }
        });

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the player's own dialog under RECOVERY_DIALOG_REQUEST; its
        // result comes back through onActivityResult.
        if(errorReason.isUserRecoverableError()){
            errorReason.getErrorDialog(this,RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = "errorMessage";
            Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
        }



    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its video, so loading again here would restart it.
        if(!wasRestored) {
            player.loadVideo(getYouTubeId(YOUTUBE_VIDEO_CODE));
            player.setFullscreen(fullVewPlayerEnable);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }
    }

    private String getYouTubeId (String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find()){
            return matcher.group();
        } else {
            return "error";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries for this request code whatever resultCode the dialog returned.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(DEVELOPER_KEY, this);
        }
    }
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

}
