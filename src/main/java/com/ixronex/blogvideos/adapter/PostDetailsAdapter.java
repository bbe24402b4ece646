package com.ixronex.blogvideos.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.Utils;

/**
 * RecyclerView adapter over three parallel arrays indexed by position. Each title and description
 * carries one wrapper character at each end, which substring(1, length-1) strips; an image entry
 * loses its quotes, so "cat.png" becomes cat.png.
 */
public class PostDetailsAdapter extends RecyclerView.Adapter<PostDetailsAdapter.ViewHolder> {

    Context context;
    String[] arr_title,arr_image,arr_desc;
    private final String TAG=getClass().getName();
    public PostDetailsAdapter(Context c, String[] arr_title, String[] arr_image, String[] arr_desc) {
        this.context = c;
        this.arr_title = arr_title;
        this.arr_image = arr_image;
        this.arr_desc = arr_desc;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPost;
        public TextView tvTitle,tvDesc;


        public ViewHolder(View v) {
            super(v);

            ivPost = v.findViewById(R.id.iv_post);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDesc =v.findViewById(R.id.tv_desc);
            Log.i("TAG","------------ ViewHolder -------------");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_detail_item, parent, false);
        Log.i(TAG,"-------- onCreateViewHolder v : " + v);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i(TAG, "-------- onBindViewHolder arr_desc[" + position + "] : " + arr_desc[position]);
        // arr_desc entries need at least two characters, since they are stripped here without a
        // length check. An empty image list gives one empty arr_image entry.
        Log.i(TAG, "-------- onBindViewHolder arr_image[" + position + "] : " + arr_image[position].replaceAll("^\"|\"$", ""));
        // A title is used only when something remains after stripping, that is when it is longer
        // than two characters.
        if(arr_title[position].length()>2) {
            Log.i(TAG, "-------- onBindViewHolder arr_title[" + position + "] : " + arr_title[position].substring(1, arr_title[position].length() - 1));
        }
        Log.i(TAG, "-------- onBindViewHolder arr_desc[" + position + "] : " + arr_desc[position].substring(1, arr_desc[position].length() - 1));
        String imgUrl = arr_image[position].replaceAll("^\"|\"$", "");
        // An empty file name hides the image instead of loading it; a recycled row shows it again.
        if(!imgUrl.isEmpty()) {
            holder.ivPost.setVisibility(View.VISIBLE);
            // The stripped file name is appended to a fixed base URL.
            new Utils.ImageLoadTask("https://media.example/fantacy/assests/logo/" + imgUrl, holder.ivPost).execute();
        } else {
            holder.ivPost.setVisibility(View.GONE);
        }
        if(arr_title[position].length()>2) {
            holder.tvTitle.setText(arr_title[position].substring(1, arr_title[position].length() - 1));
        } else {
            holder.tvTitle.setText("");
        }
        if(arr_desc[position].length()>2) {
            holder.tvDesc.setText(arr_desc[position].substring(1, arr_desc[position].length() - 1));
        } else {
            holder.tvDesc.setText("");
        }

    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "-------- getItemCount arr_title.length : " + arr_title.length);
        // The count comes from arr_title, so arr_image and arr_desc must be at least as long.
        return arr_title.length;
    }
}
