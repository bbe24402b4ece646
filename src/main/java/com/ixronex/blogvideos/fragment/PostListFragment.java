/*
 * Loads a list of posts from a web API when the view is created and shows it in a RecyclerView,
 * with a modal spinner until the answer arrives and an ad banner below. getData sends one Volley
 * GET, turns each element of the reply's "data" array into a PostDetailsPojo and hands the list to
 * the nested adapter. The progressDialog and queue fields are set by getData and used again by
 * onDestroyView, which cancels the pending request and closes the dialog. Each post's image, title
 * and description strings are read by the adapter as bracketed lists of quoted values. A row shows
 * the first title and image, and tapping the image passes all three lists to the details activity.
 */
package com.ixronex.blogvideos.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.Utils;
import com.ixronex.blogvideos.activity.PostDetailsNewActivity;
import com.ixronex.blogvideos.activity.PostDetailsPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PostListFragment Class to display all posts
 */
public class PostListFragment extends Fragment {

    View view;
    private RecyclerView rvPostList;
    Context context;
    private ProgressDialog progressDialog;
    private RequestQueue queue;
    /**
     * Holds the class name; it tags the request, so onDestroyView cancels only requests tagged
     * this way.
     */
    private final String TAG = this.getClass().getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.activity_post_list_new, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Articles");

        rvPostList = view.findViewById(R.id.rv_post_list);
        // Must be set before getData, which builds the dialog, queue and toasts from this context.
        context = getActivity();

        // Only starts the request; the list is filled later by the response listener.
        getData();

        AdView mAdView = view.findViewById(R.id.adMob_main_act);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return view;
    }

    /**
     * To Call Post details API
     * get all posts details from below url and use this details to display
     * list of posts on screen.
     */
    void getData() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Not cancelable, so the back key cannot close it: only a listener branch or onDestroyView
        // dismisses it.
        progressDialog.setCancelable(false);

        // Final so the anonymous listener can fill it; each call to getData starts with an empty
        // list.
        final ArrayList<PostDetailsPojo> postDetails = new ArrayList<>();

        StringRequest strRequest = new StringRequest(Request.Method.GET, "http://backend.example/fantacy/api/Art_and_Craft_api/art_and_craft",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject respObj;
                        try {
                            respObj = new JSONObject(response);
                            Log.i(TAG, "------------------onResponse: without image respObj = " + respObj);
                            Log.i("ApiRequest", "-------response : " + response.toString());


                            // isNull is true both for a missing key and for a JSON null, so either
                            // gives "Server response error."
                            if (!respObj.isNull("status")) {

                                String status = respObj.getString("status");

                                // Only the exact, case-sensitive text "success" counts; any other
                                // status shows "Response Failure."
                                if (status.equals("success")) {
                                    if (!respObj.isNull("data")) {
                                        JSONArray jsonArray = respObj.getJSONArray("data");
                                        Log.i(TAG, "---------------onResponse: data :" + jsonArray);
                                        PostListAdapter adapter;
                                        // Each element must have id, title, image and description;
                                        // getString throws on a missing key. The catch below then
                                        // drops the whole list, not just that post.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            String id = jsonObject.getString("id");
                                            String title = jsonObject.getString("title");
                                            String image = jsonObject.getString("image");
                                            String description = jsonObject.getString("description");
                                            Log.i(TAG, "--------- onResponse " + i + " id : " + id);
                                            Log.i(TAG, "--------- onResponse " + i + " title : " + title);
                                            Log.i(TAG, "--------- onResponse " + i + " image : " + image);
                                            Log.i(TAG, "--------- onResponse " + i + " description : " + description);

                                            PostDetailsPojo postDetailsPojo = new PostDetailsPojo(id, title, image, description);
                                            postDetails.add(postDetailsPojo);
                                        }
                                        Log.i(TAG, "-------------onResponse: successfully Uploaded ");
                                        // The adapter is built once, after every element is
                                        // parsed, and keeps a reference to this list.
                                        adapter = new PostListAdapter(context, postDetails);

                                        // A vertical, non-reversed layout manager is set on each
                                        // successful response together with the new adapter.
                                        rvPostList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                        rvPostList.setAdapter(adapter);
                                        progressDialog.dismiss();

                                    } else {
                                        progressDialog.dismiss();
                                        Toast.makeText(context, "Data not found.", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Log.i(TAG, "-------------onResponseResponse Failure ----------");
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Response Failure.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(context, "Server response error.", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A parse failure dismisses the dialog and says so.
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(context, "Server response error.", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("ApiRequest", "---------Error Message" + error.toString());
                        Log.i("===========", "---------- Call_Api_For_Object onErrorResponse ---------");
                        progressDialog.dismiss();
                        Toast.makeText(context, "Some Error occurred. Please try again after some time!!", Toast.LENGTH_SHORT).show();
                    }
                });
        // A new request queue is created on every call; onDestroyView cancels its request and stops it.
        queue = Volley.newRequestQueue(context);
        //setting time interval for Volley HTTP Request & Connection timeout
        int socketTimeout = 30000;//30 seconds
        // The first attempt may wait 30000 ms; Volley's default retry count and backoff multiplier
        // decide the timeouts of the retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strRequest.setRetryPolicy(policy);
        strRequest.setTag(TAG);
        // Adding the request is asynchronous; Volley calls one of the two listeners later on the
        // main thread.
        queue.add(strRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A late answer must not reach the destroyed view, and the dialog must not outlive it.
        queue.cancelAll(TAG);
        queue.stop();
        progressDialog.dismiss();
    }


    /**
     * PostListAdapter Class to display all posts in list format
     */
    public static class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {

        /**
         * Shared by reference with the fragment's list; getItemCount follows its size.
         */
        ArrayList<PostDetailsPojo> postDetails;
        Context context;
        private final String TAG = this.getClass().getName();

        public PostListAdapter(Context context, ArrayList<PostDetailsPojo> postDetails) {
            this.context = context;
            this.postDetails = postDetails;
            Log.i(TAG, "PostListAdapter postDetails.size : " + postDetails.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Rows are recycled, so every view and listener a row uses is set again here.
            Log.e(TAG, "------- onBindViewHolder pos : " + position);

            String image = postDetails.get(position).getImage();
            String title = postDetails.get(position).getTitle();
            String desc = postDetails.get(position).getDescription();
            Log.i(TAG, "------- onBindViewHolder image : " + image);
            Log.i(TAG, "------- onBindViewHolder title : " + title);
            Log.i(TAG, "------- onBindViewHolder desc : " + desc);

            // Strips the first and last character, for example ["a.jpg","b.jpg"] becomes
            // "a.jpg","b.jpg".
            image = image.substring(1, image.length() - 1);
            title = title.substring(1, title.length() - 1);
            desc = desc.substring(1, desc.length() - 1);

            Log.i(TAG, "------- onBindViewHolder image substring : " + image);
            Log.i(TAG, "------- onBindViewHolder title substring : " + title);
            Log.i(TAG, "------- onBindViewHolder desc substring : " + desc);

            // Titles and descriptions are split only on a comma between two quotes, so a comma inside
            // a value stays in it. Images are split on every comma.
            final String[] arrTitle = title.split("(?<=\"),(?=\")");
            // Continuing the example, the pieces are "a.jpg" and "b.jpg", still quoted.
            final String[] arrImage = image.split(",");
            final String[] arrDesc = desc.split("(?<=\"),(?=\")");

            // This loop only logs. It stops at the shortest of the three arrays, and every title and
            // desc entry needs two or more characters.
            for (int i = 0; i < arrImage.length && i < arrTitle.length && i < arrDesc.length; i++) {
                Log.i(TAG, "------- onBindViewHolder arrTitle[" + i + "] : " + arrTitle[i]);
                Log.i(TAG, "------- onBindViewHolder arrTitle[" + i + "] substring : " + arrTitle[i].substring(1, arrTitle[i].length() - 1));
                Log.i(TAG, "------- onBindViewHolder arrImage[" + i + "] substring : " + arrImage[i].replaceAll("^\"|\"$", ""));
                Log.i(TAG, "------- onBindViewHolder arrDesc[" + i + "] substring : " + arrDesc[i].substring(1, arrDesc[i].length() - 1));
            }
            Log.i("TAG", "------- onBindViewHolder postDetails.get(0).getDescription() : " + postDetails.get(0).getDescription());


            Log.i(TAG, "------- onBindViewHoldera arrTitle[0] : " + arrTitle[0]);

            // For a title ["Kite","Boat"] the first piece is "Kite" with quotes, and the substring
            // shows Kite.
            holder.headerTitle.setText(arrTitle[0].substring(1, arrTitle[0].length() - 1));
            Log.i(TAG, "------- onBindViewHoldera arrImage[0] : " + arrImage[0]);
            // An empty image list leaves one empty piece, which gives an empty name.
            String featureImageName = arrImage[0].replaceAll("^\"|\"$", "");

            // To load image if not empty; else the row drops the image of the post it showed before.
            if (!featureImageName.isEmpty()) {
                // The file name is appended to a fixed folder URL, giving .../logo/a.jpg.
                String imgUrl = "https://backend.example/fantacy/assests/logo/" + featureImageName;
                Utils.ImageLoadTask imageLoadTask = new Utils.ImageLoadTask(imgUrl, holder.featureImage);
                imageLoadTask.execute();
            } else {
                holder.featureImage.setTag(null);
                holder.featureImage.setImageBitmap(null);
            }


            // Replaces any listener left by the row's previous post; the arrays captured are this
            // row's.
            holder.featureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PostDetailsNewActivity.class);
                    Bundle bundle = new Bundle();
                    // The details activity gets the split pieces still quoted, including pieces
                    // beyond the first.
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
            // One row per post in the list.
            return postDetails.size();
        }

        /**
         * Looks each child view up once per inflated row so onBindViewHolder does not search
         * again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView headerTitle, postDate;
            ImageView featureImage, shareImage;

            public ViewHolder(View itemView) {
                super(itemView);
                headerTitle = itemView.findViewById(R.id.tv_heading);
                postDate = itemView.findViewById(R.id.tv_publish_date);
                featureImage = itemView.findViewById(R.id.iv_header);
                shareImage = itemView.findViewById(R.id.iv_share);
            }
        }
    }

}
