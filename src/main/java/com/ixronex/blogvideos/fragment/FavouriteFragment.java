/*
 * Lists the videos saved as favorites. It reads a JSON array from the "favorite" preference, turns
 * each entry into a VideosPojo and shows them in a vertical RecyclerView through VideoListAdapter,
 * next to a banner ad. An empty result shows a centered toast, but the empty adapter is still
 * attached.
 */
package com.ixronex.blogvideos.fragment;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.adapter.VideoListAdapter;
import com.ixronex.blogvideos.pojo.VideosPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class FavouriteFragment extends Fragment {


    RecyclerView mRecyclerView;
    ArrayList<VideosPojo> pojoArrayList;
    View view;
    private String TAG=getClass().getName();
    private AdView adView;
    public FavouriteFragment() {

        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view= inflater.inflate( R.layout.activity_videos , container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Favorite");



        // Same file name as ArticleFragment.PREFS_NAME. When the "favorite" key is absent, the
        // empty string is returned.
        SharedPreferences prefs =getActivity().getSharedPreferences("Healthphotography", MODE_PRIVATE);
        String favoriteList=prefs.getString("favorite","");

        Log.i(TAG, "---------favorite : " + favoriteList);


        adView=view.findViewById(R.id.adMob_main_act);

// init ad banner
        AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad.
        adView.loadAd(adRequest);

        pojoArrayList=new ArrayList<>();
        // Expects entries shaped like {"name":"A","url":"u"}, each producing one VideosPojo. An
        // empty string is not valid JSON, so with nothing saved the JSONArray constructor throws
        // and the list stays empty. A malformed entry, or one missing "name" or "url", ends the
        // loop but keeps the entries already added.
        try{
            JSONArray array=new JSONArray(favoriteList);
            for(int i=0;i<array.length();i++){
                // Each element is converted to text and parsed again, so it is handled as a
                // JSONObject whatever type the array returned.
                JSONObject object=new JSONObject(array.get(i).toString());
                String vdoName  = object.getString("name");
                String vdoUrl = object.getString("url");

                Log.i(TAG, "----- download onResponse vdoName  : "+vdoName);
                Log.i(TAG, "----- download onResponse vdoUrl  : "+vdoUrl);

                pojoArrayList.add(new VideosPojo(vdoName,vdoUrl));

                Log.i(TAG, "----- download catName.equals(actName) vdoName  : "+vdoName);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Zero covers both a stored empty array and a parse failure; the toast is shown in both
        // cases.
        if(pojoArrayList.size()==0){
            Toast toast= Toast.makeText(getActivity(), "No data in favorite List. Please add item first.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL,0,0);
            toast.show();

        }

            mRecyclerView = view.findViewById(R.id.recycler_view);
            mRecyclerView.setHasFixedSize(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            // The adapter is attached even when the list is empty, so the RecyclerView always has
            // an adapter.
            mRecyclerView.setAdapter(new VideoListAdapter(getActivity(), pojoArrayList));



        return view;
    }

}
