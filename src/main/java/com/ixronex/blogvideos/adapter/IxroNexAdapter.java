/*
 * List adapter that binds each GridViewItem to an adapter_art row showing its name, a photo and an
 * icon, and tints the photo by row position. getView reuses recycled rows through a ViewHolder
 * stored in the view's tag, so the three view lookups happen only when a row is first inflated.
 * The adapter keeps the caller's list by reference, so edits to it appear once the adapter is told
 * to refresh.
 */
package com.ixronex.blogvideos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.pojo.GridViewItem;

import java.util.ArrayList;

public class IxroNexAdapter extends BaseAdapter {
    private LayoutInflater mInflaterCatalogListItems;
    private String label;
    Context context;
    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    private ArrayList<GridViewItem> mArtData = new ArrayList<GridViewItem>();
    public IxroNexAdapter(Context con, ArrayList<GridViewItem> artData,String
            lbl) {
        mArtData = artData;
        mInflaterCatalogListItems = (LayoutInflater)
                con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        label = lbl;
        context=con;
    }
    public int getCount() {
        return mArtData.size();
    }
    public Object getItem(int position) {
        return mArtData.get(position);
    }
    /**
     * The row id is just the position, so ids change when items move.
     */
    public long getItemId(int pos) {
        return pos;
    }
    public View getView(int position, View v, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (v==null){
            viewHolder = new ViewHolder();
            // Inflated with no parent, so layout parameters on the root of adapter_art are not
            // applied.
            v =
                    mInflaterCatalogListItems.inflate(R.layout.adapter_art,null);
            viewHolder.sArtName = v.findViewById(R.id.textView);
            viewHolder.sArtPhotoPath = v
                    .findViewById(R.id.photoView);
            viewHolder.sArtIconPath = v.findViewById(R.id.cat_icon);
            v.setTag(viewHolder);
        }
        else{
            // A reused row carries the holder that was set in its tag when it was first inflated.
            viewHolder = (ViewHolder) v.getTag();
        }
        // A null entry skips all binding, so a recycled row keeps the text, images and tint it
        // showed last.
        if (mArtData.get(position) != null) {
            viewHolder.sArtName.setText(mArtData.get(position).getArtName());
            viewHolder.sArtPhotoPath.setImageResource(mArtData.get(position)
                    .getPhotoPath());
            viewHolder.sArtIconPath.setImageResource(mArtData.get(position)
                    .getmIconPath());

            // Only positions 0 to 4 get a tint, and 0 and 4 share peach; later positions clear the
            // tint that a recycled row may carry.
            if (position==0){
                viewHolder.sArtPhotoPath.setColorFilter(ContextCompat.getColor(context, R.color.peach));}

            else if (position==1){
                viewHolder.sArtPhotoPath.setColorFilter(ContextCompat.getColor(context, R.color.plum));
            }
            else if (position==2){
                viewHolder.sArtPhotoPath.setColorFilter(ContextCompat.getColor(context, R.color.red));
            }
            else if (position==3){
                viewHolder.sArtPhotoPath.setColorFilter(ContextCompat.getColor(context, R.color.skyblue));
            }
            else if (position==4){
                viewHolder.sArtPhotoPath.setColorFilter(ContextCompat.getColor(context, R.color.peach));
            }
            else {
                viewHolder.sArtPhotoPath.clearColorFilter();
            }
        }
        return v;
    }
    /**
     * Static so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        ImageView sArtIconPath;
        TextView sArtName;
        ImageView sArtPhotoPath;
    }
}
