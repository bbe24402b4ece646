/*
 * Shows one post in a WebView. onCreate reads the title, content, image and link extras sent by
 * the list screen, but only link drives the page: it loads link plus "/amp". A WebViewClient keeps
 * link taps inside the WebView, shows a bundled error page on timeout and turns certificate errors
 * into a dialog. A key listener makes Back walk the WebView history before leaving the activity. A
 * banner ad is requested at the end of onCreate.
 */
package com.ixronex.blogvideos.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PostDetailsActivity extends AppCompatActivity {

    private AdView adView;
    String title, content, image, link;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);
        progressBar = findViewById(R.id.progressbar);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        image = intent.getStringExtra("image");
        link = intent.getStringExtra("link");

        WebView mWebview = findViewById(R.id.web);
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even if expired; the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setSaveFormData(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.measure(100, 100);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // A missing link extra is concatenated as "null", so the page load fails; a link ending in
        // /my-post loads /my-post/amp.
        mWebview.loadUrl(link + "/amp");
        mWebview.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public void onPageFinished(WebView view, String url) {
                                          super.onPageFinished(view, url);
                                          Log.i("pageFinished", "yesss");
                                      }

                                      @Override
                                      public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                          super.onPageStarted(view, url, favicon);

                                      }

                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          Log.i(this.getClass().getName(), "------ load url : " + url);
                                          if (url.contains("/Images/images")) {
                                              // image links are not loaded in the WebView
                                          } else {
                                              view.loadUrl(url);
                                          }
                                          return true;
                                      }

                                      @Override
                                      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                          // Only timeouts are replaced by the bundled page; other
                                          // errors keep the WebView's own handling.
                                          if (errorCode == ERROR_TIMEOUT) {
                                              view.stopLoading();  //Stops "Webpage not available"
                                              mWebview.loadUrl("file:///android_asset/error.html");
                                          }
                                      }

                                      @Override
                                      public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                          final AlertDialog.Builder builder = new AlertDialog.Builder(PostDetailsActivity.this);
                                          String message = "ssl certificate is not valid, the page can't be opened";
                                          builder.setMessage(message);
                                          builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  handler.cancel();
                                              }
                                          });
                                          builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  handler.cancel();
                                              }
                                          });
                                          builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                              @Override
                                              public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                  // Only key release of Back is handled here;
                                                  // returning false for other keys leaves them to the
                                                  // dialog's default handling.
                                                  if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                                      handler.cancel();
                                                      dialog.dismiss();
                                                      return true;
                                                  }
                                                  return false;
                                              }
                                          });
                                          final AlertDialog dialog = builder.create();
                                          dialog.show();
                                      }
                                  }
        );
        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Back press, an available history entry is consumed here. Otherwise false is
                // returned, so the activity handles Back and closes.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });
        // Requests a banner ad for the view with id adMob_main_act in this layout.
        adView = findViewById(R.id.adMob_main_act);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

    }
}
