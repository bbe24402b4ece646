/*
 * Feeds a RecyclerView with one cell per video, showing its name and a thumbnail built from the id
 * found in its url, in one of two layouts. Each bind attaches a fresh click listener to the
 * holder. A short tap starts VideoPlayAct with that item's url and name, while long presses are
 * consumed without further action. Row count comes from alName, but cell contents come from
 * videoList, so the two must hold the same number of entries.
 */
package com.ixronex.blogvideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.Utils;
import com.ixronex.blogvideos.activity.VideoPlayAct;
import com.ixronex.blogvideos.pojo.VideosPojo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder>{

    ArrayList<VideosPojo> videoList;
    ArrayList<String> alName =new ArrayList<>();
    ArrayList<String> alImage=new ArrayList<>();
    Context context;
    /**
     * Picks dashboard_rv_item instead of grid_items in onCreateViewHolder; only the three-argument
     * constructor sets it.
     */
    boolean dashboardData=false;


    public VideoListAdapter(Context context,ArrayList<String> alName,ArrayList<String> alImage) {
        this.context = context;
        this.alName = alName;
        this.alImage = alImage;
    }


    /**
     * alName gets each url and alImage each name. getItemCount uses alName, so it stays the same
     * length as videoList only because of this copy.
     */
    public VideoListAdapter(Context context, ArrayList<VideosPojo> videoList) {
        this.context = context;
        this.videoList = videoList;

        Log.i("-------------","----------- videoList size : "+videoList.size());

        for(VideosPojo pojo:videoList){
            alName.add(pojo.getUrl());
            alImage.add(pojo.getName());
        }
    }

    public VideoListAdapter(Context context, ArrayList<VideosPojo> videoList,boolean dashboardData) {
        this.context = context;
        this.videoList = videoList;
        this.dashboardData=dashboardData;

        Log.i("-------------","----------- videoList size : "+videoList.size());

        for(VideosPojo pojo:videoList){
            alName.add(pojo.getUrl());
            alImage.add(pojo.getName());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener, View.OnLongClickListener
    {
        public TextView tvSpecies;
        public ImageView imgThumbnail;
        private ItemClickListener clickListener;

        public ViewHolder(View view)
        {
            super(view);

            imgThumbnail = view.findViewById(R.id.img_thumbnail);
            tvSpecies = view.findViewById(R.id.tv_species);

            // The whole item view takes touches, and both handlers pass the holder's current
            // position to the listener set by the latest bind.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }


        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }


        @Override
        public void onClick(View view)
        {
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view)
        {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
       if(this.dashboardData){
           view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_rv_item, parent, false);
       }else {
           view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_items, parent, false);
       }

        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {

        holder.tvSpecies.setText(videoList.get(position).getName());


        // The thumbnail address embeds the extracted id, or the word error when getYouTubeId finds
        // none.
        Utils.ImageLoadTask myTask = new Utils.ImageLoadTask("http://img.youtube.com/vi/"+getYouTubeId(videoList.get(position).getUrl())+"/0.jpg", holder.imgThumbnail);
        myTask.execute();

        // This replaces the listener from any earlier bind. Its position argument comes from the
        // holder at tap time, not from this bind.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick)
            {
                if (!isLongClick)
                {

                    Intent notificationIntent= new Intent(context, VideoPlayAct.class);
                    notificationIntent.putExtra("url",videoList.get(position).getUrl());
                    notificationIntent.putExtra("name",videoList.get(position).getName());
                    // NEW_TASK is needed because context is not required to be an Activity.
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(notificationIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return alName.size();
    }


    public interface ItemClickListener {
        void onClick(View view, int position, boolean isLongClick);
    }

    /**
     * Takes the text after youtu.be/, watch?v=, /videos/ or embed/ up to the first #, & or ?. For
     * example, a url ending in watch?v=abc123&t=5 gives abc123. The dot in youtu.be is unescaped,
     * so it matches any character.
     */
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


}
