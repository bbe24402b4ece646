/*
 * Opens a search-results web page in a WebView: the "search" intent extra is appended to the
 * url_search string resource. A progress bar stays visible until the first page finishes loading.
 * Before loading, onCreate colours the action bar and, on Lollipop and later, the status bar, and
 * turns on JavaScript, DOM storage, app cache and wide-viewport fitting.
 */
package com.ixronex.blogvideos.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;

public class SearchActivity extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(0xFF1161D8);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        // setStatusBarColor exists only from API 21. Drawing the bar background also needs
        // translucency cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFF084BFE);
        }

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.web);

        // The query is URL-encoded before it is appended to url_search.
        String search = getIntent().getStringExtra("search");

        progressBar.setVisibility(View.VISIBLE);

        // Looks up the same id as webView, so both names refer to one WebView.
        final WebView web = findViewById(R.id.web);
        final WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setSaveFormData(true);
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web.measure(100, 100);
        // Wide viewport together with overview mode zooms pages out to fit the screen width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        web.loadUrl(getString(R.string.url_search)  + Uri.encode(search));

        // onPageStarted only calls super, so the bar is hidden once by the first onPageFinished
        // and later navigations never show it again.
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }
}
