/*
 * Shows one page of a blog category's posts as a list and lets the user page through them.
 * onCreate reads the category and colour extras, then starts FetchWordpressJson. That task
 * downloads page page_num off the main thread, parses each post into a DataPojo in
 * allPostDataList, and in onPostExecute binds the list to the ListView through PostListAdapter.
 * The prev and next arrows change page_num and start a new fetch, so page_num and allPostDataList
 * are the state shared by the click handlers and the task. Tapping a row finds the post by id in
 * allPostDataList and opens PostDetailsActivity.
 */
package com.ixronex.blogvideos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.adapter.PostListAdapter;
import com.ixronex.blogvideos.pojo.DataPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleActivity extends AppCompatActivity {

    /**
     * Posts of the last fetched page. A new list is assigned as soon as a non-empty array arrives,
     * before parsing. A parse error partway through therefore leaves it holding only the posts
     * read so far, while the ListView keeps its old adapter.
     */
    ArrayList<DataPojo> allPostDataList;
    private AdView adView;
    /**
     * category is sent as the categories query value; strColor is passed unchanged to
     * PostListAdapter.
     */
    String category, strColor;
    ImageView prev, next;
    /**
     * One-based page number sent as the page query value; the prev arrow is shown only when it is
     * 2 or more.
     */
    int page_num = 1;
    ListView postList;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute, so the user sees it for every fetch.
     */
    Dialog loadingDialog;
    /**
     * Keys read from each post object in the response array.
     */
    public static final String TAG_POST_ID = "id";
    public static final String TAG_POST_DATE = "date";
    public static final String TAG_POST_LINK = "link";
    public static final String TAG_POST_TITLE = "title";
    public static final String TAG_POST_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        postList = findViewById(R.id.lv_post_data);
        prev = findViewById(R.id.iv_left);
        next = findViewById(R.id.iv_right);
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(R.layout.loading_dialog);
        Intent i = getIntent();
        category = i.getStringExtra("category");
        strColor = i.getStringExtra("color");
        // The first fetch is for page 1, so there is no earlier page to go back to yet.
        prev.setVisibility(View.INVISIBLE);
        Log.i("------", "------ calling wordpress webservice ---------");

        new FetchWordpressJson().execute();

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page_num is changed before the task starts because doInBackground reads the
                // field when it builds the URL.
                page_num--;
                new FetchWordpressJson().execute();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the server answers 400 for the new page, onPostExecute steps page_num back,
                // so the count does not drift past the last page.
                page_num++;
                new FetchWordpressJson().execute();
            }
        });

        postList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The row item is cast to String and compared with post ids, so PostListAdapter's
                // items must be the post id strings.
                final String itemValue = (String) postList.getItemAtPosition(position);
                Log.i("--------", "---------- item value on onItemClick - " + itemValue);
                ImageView iv_share = view.findViewById(R.id.iv_share);
                // The share handler is attached to the tapped row's icon, so it takes effect only
                // after a row has been tapped once.
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("--------", "---------- onItemClick - itemValue " + itemValue);
                        String title = "", content = "", link = "";

                        // If several posts match, the last one wins; if none match, empty strings
                        // are shared.
                        for (DataPojo pojo : allPostDataList) {
                            if (pojo.getPost_id() != null && pojo.getPost_id().equals(itemValue)) {
                                title = pojo.getTitle();
                                content = pojo.getContent();
                                link = pojo.getLink();
                            }
                        }
                        shareIntent(title, link);
                    }
                });

                // Every matching post starts PostDetailsActivity with its title, content, image
                // and link. finish() then removes this list from the back stack, so Back from the
                // details screen does not return here.
                for (DataPojo pojo : allPostDataList) {
                    if (pojo.getPost_id() != null && pojo.getPost_id().equals(itemValue)) {
                        Intent intent = new Intent(ArticleActivity.this, PostDetailsActivity.class);
                        intent.putExtra("title", pojo.getTitle());
                        intent.putExtra("content", pojo.getContent());
                        intent.putExtra("image", pojo.getHeader_image());
                        intent.putExtra("link", pojo.getLink());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        adView = findViewById(R.id.adMob_main_act);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }

    /**
     * Takes no parameters and reads category, per_page and page_num from the enclosing fields.
     * doInBackground returns a status string that onPostExecute turns into UI updates.
     */
    private class FetchWordpressJson extends AsyncTask<Integer, String, String> {
        String responseText;
        /**
         * Posts per request. With the page query this selects posts 11–20 for page 2.
         */
        int per_page = 10;
        String userType = "false";
        String MAIN_TAG = this.getClass().getName();
        /**
         * Generic text for the error toasts.
         */
        String msg = "ERROR !!";
        List<NameValuePair> nameValuePairs;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog covers the whole request.
            loadingDialog.show();
            nameValuePairs = new ArrayList<NameValuePair>();
            Log.i(MAIN_TAG, "Adding request parameters");
        }

        @Override
        protected String doInBackground(Integer... arg0) {

            HttpClient httpclient = new DefaultHttpClient();

            // The _embed flag asks the server to include the _embedded object, which is where the
            // featured image is read from below.
            String postUrl = "https://blog.example/wp-json/wp/v2/posts/?_embed&categories=" + category + "&per_page=" + per_page + "&page=" + page_num;
            Log.d(MAIN_TAG, postUrl);
            HttpGet get = new HttpGet(postUrl);
            try {
                Log.d(MAIN_TAG, "header="+get.getHeaders("Content-Type").toString());

                HttpResponse response = httpclient.execute(get);
                Log.e(MAIN_TAG, "------response.getEntity():" + response.getStatusLine());
                Log.e(MAIN_TAG, "------responseText:getStatusLine : " + response.getStatusLine());
                Log.e(MAIN_TAG, "------responseText: " + responseText);

                // Outcomes: 200 with at least one post gives "success", 500 gives "failure" and
                // 400 gives "invalid request". Any other status, an empty array or a caught
                // exception falls through to "responseFailure".
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    responseText = EntityUtils.toString(response.getEntity());
                    Log.d("----==----", "if (response.getStatusLine().getStatusCode() == 200)");
                    Log.d(MAIN_TAG, "response.getEntity():" + response.getStatusLine());
                    Log.d(MAIN_TAG, "responseText:getStatusLine : " + response.getStatusLine());
                    Log.d(MAIN_TAG, "responseText: " + responseText);
                    Log.d(MAIN_TAG, "response.getLastHeader status  " + response.getLastHeader("status"));
                    // The body must be a JSON array; anything else throws JSONException and ends
                    // in "responseFailure".
                    JSONArray posts = new JSONArray(responseText);

                    if (posts.length() > 0) {
                        allPostDataList = new ArrayList<DataPojo>();
                        for (int i = 0; i < posts.length(); i++) {
                            JSONObject obj = posts.getJSONObject(i);
                            DataPojo pojo = new DataPojo();
                            // getString throws if id, date or link is missing, which abandons the
                            // whole page rather than skipping that post.
                            pojo.setPost_id(obj.getString(TAG_POST_ID));
                            pojo.setDate(obj.getString(TAG_POST_DATE));
                            pojo.setLink(obj.getString(TAG_POST_LINK));

                            // The title value is an object. getString returns its JSON text, which
                            // is parsed again to take "rendered"; for example,
                            // {"rendered":"Hello"} gives "Hello".
                            if (obj.getString(TAG_POST_TITLE).length() > 0) {
                                JSONObject obj_tit = new JSONObject(obj.getString(TAG_POST_TITLE));
                                pojo.setTitle(obj_tit.get("rendered").toString());
                            }

                            if (obj.getString(TAG_POST_CONTENT).length() > 0) {
                                JSONObject obj_cont = new JSONObject(obj.getString(TAG_POST_CONTENT));
                                pojo.setContent(obj_cont.get("rendered").toString());
                            }

                            // optString returns an empty string when _embedded is absent, so such
                            // posts keep a null header image.
                            if (obj.optString("_embedded").length() > 0) {
                                JSONObject obj_img = new JSONObject(obj.getString("_embedded"));

                                if (obj_img.optString("wp:featuredmedia").length() > 0) {
                                    JSONArray wp_media = (JSONArray) obj_img.get("wp:featuredmedia");
                                    // Only the first featured media entry's source_url is used.
                                    pojo.setHeader_image(wp_media.getJSONObject(0).getString("source_url"));
                                }
                            }

                            Log.d(MAIN_TAG, "--------- POST_ID - " + pojo.getPost_id());
                            Log.d(MAIN_TAG, "--------- POST_DATE - " + pojo.getDate());
                            Log.d(MAIN_TAG, "--------- POST_LINK - " + pojo.getLink());
                            Log.d(MAIN_TAG, "--------- POST_TITLE - " + pojo.getTitle());
                            Log.d(MAIN_TAG, "--------- POST_CONTENT - " + pojo.getContent());
                            Log.d(MAIN_TAG, "--------- POST featured Media - " + pojo.getHeader_image());

                            allPostDataList.add(pojo);
                        }

                        // "success" is returned only when at least one post was parsed.
                        return "success";
                    } else
                        Log.i(MAIN_TAG, "Server data size is zero so no update");
                } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    return "failure";
                } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                    return "invalid request";
                }

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (ClientProtocolException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early returns, so each fetch releases its
                // client's connections.
                httpclient.getConnectionManager().shutdown();
            }

            return "responseFailure";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e(MAIN_TAG, "-------- onPostExecute-------- FetchWordpressJson result : " + result);
            Log.d(MAIN_TAG, "***********onPostExecute********userType:" + userType);
            // Runs on the UI thread. The dialog is dismissed first, whatever the result.
            loadingDialog.dismiss();
            if (result != null) {
                if (result.equals("success")) {
                    Log.i("----", "============ License is success ============");
                    // A fresh adapter is built from the newly filled list for each successful
                    // page.
                    PostListAdapter adap = new PostListAdapter(ArticleActivity.this, allPostDataList, strColor);
                    postList.setAdapter(adap);
                } else if (result.equals("failure")) {
                    Toast.makeText(ArticleActivity.this, msg, Toast.LENGTH_LONG).show();
                } else if (result.equals("Key_fail")) {
                    Toast.makeText(ArticleActivity.this, msg, Toast.LENGTH_LONG).show();
                    loadingDialog.dismiss();
                } else if (result.equals("duplicate")) {
                    Toast.makeText(ArticleActivity.this, "This key is already used. Please use another key.", Toast.LENGTH_LONG).show();
                    loadingDialog.dismiss();
                } else if (result.equals("invalid request")) {
                    Toast.makeText(ArticleActivity.this, "No data found.", Toast.LENGTH_LONG).show();
                    // Steps back from a page the server rejected. For example, next from page 3
                    // asks for 4, a 400 answer returns page_num to 3, and the list still shows
                    // page 3.
                    page_num--;
                } else if (result.equals("responseFailure")) {
                    Toast.makeText(ArticleActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ArticleActivity.this, "Some Error Occurred. Please try again later!!", Toast.LENGTH_LONG).show();
            }
            // Evaluated after every fetch, failed ones included. A rejected request for page 2
            // sets page_num back to 1, so prev is hidden again.
            if (page_num < 2) {
                prev.setVisibility(View.INVISIBLE);
            } else {
                prev.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Sends the title and link joined by one space, so "Hi" and a link L give the text "Hi L". The
     * user picks the target app from a system chooser.
     */
    void shareIntent(String title, String link) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/*");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + " " + link);
        startActivity(Intent.createChooser(sendIntent, "Share to WhatsApp"));
    }

    /**
     * Renders the first stored post's HTML in the view with id web, so allPostDataList must
     * already hold at least one post.
     */
    void loadContentOnWebView() {

        String content = allPostDataList.get(0).getContent();

        WebView webview = findViewById(R.id.web);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setSaveFormData(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.measure(100, 100);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.i("-----", "---------- onPostResume() --------" + category);
    }

    /**
     * Replaces loadingDialog with a new shown dialog; a running fetch then dismisses this new
     * instance in onPostExecute.
     */
    private void loading() {
        loadingDialog = new Dialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.show();

    }


}
