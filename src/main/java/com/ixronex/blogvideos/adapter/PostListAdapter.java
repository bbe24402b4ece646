/*
 * List adapter that shows each post as a row with its title, the date part of its timestamp, and a
 * header image downloaded for that row. getCount and getItem read the values list, so
 * ArrayAdapter's own list stays empty and getItem returns the post id. getView reuses rows through
 * a ViewHolder, fills the text at once and paints the image area with the given color. It then
 * starts an AsyncTask that fetches the image off the main thread and sets it at the end, if the
 * row still shows that image.
 */
package com.ixronex.blogvideos.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.pojo.DataPojo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public class PostListAdapter extends ArrayAdapter<String> {
    private ArrayList<DataPojo> values;
    private final Context context;
    /**
     * Must be a string that Color.parseColor accepts, such as #RRGGBB; an unparsable value throws
     * inside getView.
     */
    String color;
    public PostListAdapter(Context context, ArrayList<DataPojo> values,String c) {
        // Only the layout id goes to the superclass; the rows come from values, which is why the
        // count and item methods are overridden.
        super(context, R.layout.post_list_item);
        this.context = context;
        this.values = values;
        this.color = c;
    }
    @Override
    public int getCount() {

        return values.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the post id instead of row text, which fits the String type parameter.
        return values.get(position).getPost_id();

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.post_list_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.headerTitle = convertView.findViewById(R.id.tv_heading);
            viewHolder.postDate = convertView.findViewById(R.id.tv_publish_date);
            viewHolder.featureImage = convertView.findViewById(R.id.iv_header);
            viewHolder.shareImage =convertView.findViewById(R.id.iv_share);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final String   headerImage = values.get(position).header_image;
        String   title = values.get(position).title;
        String    date = values.get(position).date;
        String delim = "T";
        // Keeps the part before the first T, so a timestamp of the form YYYY-MM-DDThh:mm:ss shows
        // as YYYY-MM-DD; a date with no T shows whole.
        String date1 = date.split(delim)[0];
        Log.i("","-------- onPostResume() get data and set it on listview -------" + title +" "+ date +" "+ headerImage);
        viewHolder.headerTitle.setText(title);
        viewHolder.postDate.setText(date1);
        // The color shows as background while the download runs, and it stays if the image never
        // arrives.
        viewHolder.featureImage.setBackgroundColor(Color.parseColor(color));
        // Final copy that the anonymous task below can use after getView has returned.
        final ViewHolder holder = viewHolder;
        // Each getView call starts a new download for the row; nothing is cached between calls.
        // The row remembers which image it shows now, so an older download for it is dropped.
        holder.featureImage.setTag(headerImage);
        // Each task has its own url, bitmap and stream fields. AsyncTask runs onPreExecute and
        // onPostExecute on the main thread and doInBackground on a worker thread.
        new AsyncTask<Void, Void, Bitmap>() {
            URL url = null;
            Bitmap bitmap;
            InputStream in = null;
            int responseCode = -1;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                try{
                    url = new URL(headerImage);
                }catch (MalformedURLException e){
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                Log.d("-----", "++++ AsyncTask start ++++");
                // A post without a header image (or with a malformed address) has no url to load.
                if (url == null) {
                    return null;
                }
                HttpURLConnection httpURLConnection = null;
                try{
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    // Any status other than 200 leaves bitmap null.
                    responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK){
                        Log.i("-----","------- responseCode == HttpURLConnection.HTTP_OK ----- ");
                        in = httpURLConnection.getInputStream();
                        // decodeStream returns null for data it cannot decode, and that null
                        // reaches onPostExecute.
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    }
                }catch (MalformedURLException e){
                    e.printStackTrace();
                }catch (IOException e){
                    e.printStackTrace();
                } finally {
                    // Also closes the stream that a failed decode left open.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                Log.i("-----","------------imageDownload returning bitmap----------- ");
                return bitmap;
            }
            @Override
            protected void onPostExecute(Bitmap result) {
                Log.i("-----","------------ onPostExecute - " + result);
                // A null result still replaces the image when the tag matches, so the row is left
                // with only the background color.
                if (Objects.equals(headerImage, holder.featureImage.getTag())) {
                    holder.featureImage.setImageBitmap(result);
                }

            }
        }.execute(null, null, null);

        return convertView;
    }
    /**
     * shareImage is looked up here but not bound in getView.
     */
    private class ViewHolder {
        TextView headerTitle;
        TextView postDate;
        ImageView featureImage;
        ImageView shareImage;
    }
}
