/*
 * Fetches all posts from a fixed API endpoint, keeps those whose category_id equals the "category"
 * intent extra, and lists them in a vertical RecyclerView. onCreate reads the "category" and
 * "color" extras, then getData shows a non-cancelable spinner and queues one Volley GET. Its
 * listener parses the JSON, fills a list and hands it with the colour to PostListAdapter, or shows
 * the no-data label or a toast. The adapter reads each post's title, image and description as
 * bracketed lists of quoted entries, shows the first title and image per row, and sends all three
 * lists to PostDetailsNewActivity on tap.
 */
package com.ixronex.blogvideos.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostListActivity extends AppCompatActivity {
    private final String TAG = getClass().getName();
    private RecyclerView rvPostList;
    private ProgressDialog progressDialog;
    /**
     * Compared with case-sensitive equals against each post's category_id. A missing extra leaves
     * it null, and then no post matches.
     */
    String category;
    /**
     * Passed unchanged to the adapter, which parses it with Color.parseColor on every bind, so it
     * must be a form that method accepts, such as "#RRGGBB".
     */
    String strColor;
    TextView tv_no_data;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list_new);

        tv_no_data = findViewById(R.id.tv_no_data);
        rvPostList = findViewById(R.id.rv_post_list);
        rvPostList.setLayoutManager(new LinearLayoutManager(PostListActivity.this, RecyclerView.VERTICAL, false));

        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        strColor = intent.getStringExtra("color");
        Log.i(TAG, "----------- onCreate category : " + category);
        Log.i(TAG, "----------- onCreate strColor : " + strColor);


        // Must come after both extras are read, because the response listener filters on category
        // and passes strColor to the adapter.
        getData();
    }

    @Override
    protected void onDestroy() {
        // Each opening makes its own queue; its worker threads end with the screen.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Shows the spinner, builds the GET request with its success and error listeners, then creates
     * the queue and adds the request. The listeners run later on the main thread, and each of
     * their branches dismisses the dialog.
     */
    void getData() {
        progressDialog = new ProgressDialog(PostListActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Back cannot dismiss the dialog, so it stays until a listener branch below dismisses it.
        // Each branch of both listeners does so.
        progressDialog.setCancelable(false);

        // A fresh list on each call, filled only by the response listener, so rows from an earlier
        // call are never mixed in.
        ArrayList<PostDetailsPojo> postDetailsPojoArrayList = new ArrayList<>();
        String url = "https://blog-api.example/fantacy/api/Art_and_Craft_api/art_and_craft/";
        StringRequest request = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject respObj = new JSONObject(response);
                            Log.i(TAG, "------------------onResponse: without image respObj = " + respObj);
                            Log.i("ApiRequest", "-------response : " + response.toString());
                            // isNull is true for a missing key and for a JSON null alike, so both
                            // fall to the "Server response error." toast.
                            if (!respObj.isNull("status")) {
                                String status = respObj.getString("status");
                                // Only the exact string "success" passes. Any other value,
                                // including a different letter case, takes the "Response Failure."
                                // toast.
                                if (status.equals("success")) {
                                    if (!respObj.isNull("data")) {
                                        JSONArray jsonData = respObj.getJSONArray("data");

                                        Log.i(TAG, "---------------onResponse: data :" + jsonData);
                                        for (int i = 0; i < jsonData.length(); i++) {
                                            JSONObject jsonObject = jsonData.getJSONObject(i);
                                            // getString throws JSONException for a missing key, so
                                            // one incomplete post ends the whole parse in the
                                            // catch block. Posts already matched are then never
                                            // shown.
                                            String post_id = jsonObject.getString("id");
                                            String post_title = jsonObject.getString("title");
                                            String post_image = jsonObject.getString("image");
                                            String post_desc = jsonObject.getString("description");
                                            String post_cat = jsonObject.getString("category_id");
                                            Log.i(TAG, "--------- onResponse " + i + " id : " + post_id);
                                            Log.i(TAG, "--------- onResponse " + i + " title : " + post_title);
                                            Log.i(TAG, "--------- onResponse " + i + " image : " + post_image);
                                            Log.i(TAG, "--------- onResponse " + i + " description : " + post_desc);
                                            Log.i(TAG, "--------- onResponse " + i + " category_id : " + post_cat);
                                            // Example: with category "3", a post with category_id
                                            // "3" is kept and one with "03" is skipped.
                                            if (post_cat.equals(category)) {
                                                Log.i(TAG, "--------- onResponse category true ------");
                                                // Stored as id, title, image and description in that
                                                // order. The category itself is not kept.
                                                postDetailsPojoArrayList.add(new PostDetailsPojo(post_id, post_title, post_image, post_desc));
                                            } else {
                                                Log.i(TAG, "--------- onResponse category false ------");
                                            }
                                        }
                                        Log.i(TAG, "-------------onResponse: successfully Uploaded ");

                                        progressDialog.dismiss();
                                        // When nothing matched, no adapter is set and only the
                                        // no-data label shows.
                                        if (postDetailsPojoArrayList.size() > 0) {
                                            tv_no_data.setVisibility(View.GONE);
                                            rvPostList.setAdapter(new PostListAdapter(PostListActivity.this, postDetailsPojoArrayList, strColor));
                                        } else {
                                            tv_no_data.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        Toast.makeText(PostListActivity.this, "Data not found.", Toast.LENGTH_SHORT).show();
                                    }
                                } else { // if status = fail
                                    Log.i(TAG, "-------------onResponseResponse Failure ----------");
                                    progressDialog.dismiss();
                                    Toast.makeText(PostListActivity.this, "Response Failure.", Toast.LENGTH_SHORT).show();
                                }
                            } else { //  if (!respObj.isNull("status"))
                                progressDialog.dismiss();
                                Toast.makeText(PostListActivity.this, "Server response error.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing field lands here. The dialog is
                            // dismissed with a toast, and the list stays unset.
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(PostListActivity.this, "Server response error.", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("ApiRequest", "---------Error Message" + error.toString());
                        Log.i("===========", "---------- Call_Api_For_Object onErrorResponse ---------");
                        progressDialog.dismiss();
                        Toast.makeText(PostListActivity.this, "Some Error occurred. Please try again after some time!!", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        requestQueue = Volley.newRequestQueue(this);
        // A 30-second timeout with one retry. With multiplier 1.0 the retry's timeout grows by
        // 30000 × 1.0 to 60 seconds, so a dead server ends in the error listener after roughly 90
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(request);
    }


    /**
     * Binds one row per PostDetailsPojo. Each row splits the post's bracketed fields into entries,
     * shows the first title and image on a background of strColor, and opens the detail screen
     * with all entries on tap.
     */
    public static class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {
        private final String TAG = getClass().getName();
        Context context;
        ArrayList<PostDetailsPojo> postDetails;
        private String strColor;

        /**
         * Keeps the caller's list object itself, and getItemCount reads its size.
         */
        public PostListAdapter(Context context, ArrayList<PostDetailsPojo> post_details, String strColor) {
            this.context = context;
            this.postDetails = post_details;
            this.strColor = strColor;
            Log.i(TAG, "PostListAdapter postDetails.size : " + post_details.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself. Passing the
            // parent still applies the row's layout params.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.post_list_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

            Log.e(TAG, "------- onBindViewHolder pos : " + position);

            // Parsed again on every bind. An unparseable colour string makes Color.parseColor
            // throw IllegalArgumentException here.
            viewHolder.featureImage.setBackgroundColor(Color.parseColor(strColor));

            // Each field must be at least two characters long, since its first and last characters
            // are dropped unchecked. For example, ["A","B"] becomes "A","B".
            String image = postDetails.get(position).getImage();
            String title = postDetails.get(position).getTitle();
            String desc = postDetails.get(position).getDescription();
            Log.i(TAG, "------- onBindViewHolder image : " + image);
            Log.i(TAG, "------- onBindViewHolder title : " + title);
            Log.i(TAG, "------- onBindViewHolder desc : " + desc);

            // strip the surrounding brackets of the JSON-like array strings
            String strImage = image.substring(1, image.length() - 1);
            String strTitle = title.substring(1, title.length() - 1);
            String strDesc = desc.substring(1, desc.length() - 1);

            Log.i(TAG, "------- onBindViewHolder image substring : " + strImage);
            Log.i(TAG, "------- onBindViewHolder title substring : " + strTitle);
            Log.i(TAG, "------- onBindViewHolder desc substring : " + strDesc);

            // Titles and descriptions are split only on a comma between two quotes, so commas inside
            // the text stay intact and each entry keeps its quotes: "A","B" becomes "A" and "B".
            String[] arrTitle = strTitle.split("(?<=\"),(?=\")");
            // Images are split on every comma: "a.png","b.png" gives "a.png" and "b.png", each
            // still quoted.
            String[] arrImage = strImage.split(",");
            String[] arrDesc = strDesc.split("(?<=\"),(?=\")");

            // The loop runs over the image count but also indexes arrTitle, so it stops at the
            // shorter of the two.
            for (int j = 0; j < arrImage.length && j < arrTitle.length; j++) {
                Log.i(TAG, "------- onBindViewHolder arrTitle[" + j + "] : " + arrTitle[j]);
                // Only entries longer than their two quote characters have inner text to log.
                if (arrTitle[j].length() > 2) {
                    Log.i(TAG, "------- onBindViewHolder arrTitle[" + j + "] substring : " + arrTitle[j].substring(1, arrTitle[j].length() - 1));
                }
                // An empty image list leaves one empty piece, so its quotes are stripped only where
                // they are.
                Log.i(TAG, "------- onBindViewHolder arrImage[" + j + "] substring : " + arrImage[j].replaceAll("^\"|\"$", ""));

            }

            // Always reads item 0, whatever position is being bound.
            Log.i("TAG", "------- onBindViewHolder postDetails.get(0).getDescription() : " + postDetails.get(0).getDescription());


            Log.i(TAG, "------- onBindViewHoldera arrTitle[0] : " + arrTitle[0]);
            // Only the first title is shown, with its quotes cut off: "A" becomes A.
            viewHolder.headerTitle.setText(arrTitle[0].substring(1, arrTitle[0].length() - 1));

            Log.i(TAG, "------- onBindViewHoldera arrImage[0] : " + arrImage[0]);
            // "a.png" becomes a.png. An empty entry "", or no entry at all, becomes the empty string
            // and skips the load, leaving only the background colour.
            String strIcon_url = arrImage[0].replaceAll("^\"|\"$", "");
            if (!strIcon_url.isEmpty()) {
                // The full URL is the fixed logo folder plus the unquoted file name, and the task
                // gets featureImage as its target.
                Utils.ImageLoadTask imageLoadTask = new Utils.ImageLoadTask("https://blog-api.example/fantacy/assests/logo/" + strIcon_url, viewHolder.featureImage);
                imageLoadTask.execute();
            } else {
                // Clearing the bitmap keeps a recycled holder from showing the image of the row it
                // last held.
                viewHolder.featureImage.setTag(null);
                viewHolder.featureImage.setImageBitmap(null);
            }

            // A new listener is set on each bind, so it captures this row's arrays. The extras
            // "image", "title" and "desc" carry the entries still wrapped in their quotes.
            viewHolder.featureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PostDetailsNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("image", arrImage);
                    bundle.putStringArray("title", arrTitle);
                    bundle.putStringArray("desc", arrDesc);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return postDetails.size();
        }

        /**
         * Looks up the row's four views once per inflated row, so that binding does not search the
         * view tree again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView headerTitle;
            ImageView featureImage;
            ImageView shareImage;
            TextView postDate;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                headerTitle = itemView.findViewById(R.id.tv_heading);
                postDate = itemView.findViewById(R.id.tv_publish_date);
                featureImage = itemView.findViewById(R.id.iv_header);
                shareImage = itemView.findViewById(R.id.iv_share);
            }
        }
    }

}
