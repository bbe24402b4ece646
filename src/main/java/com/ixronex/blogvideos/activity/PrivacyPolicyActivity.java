/*
 * Shows the bundled privacy-policy HTML page from the app's assets in a WebView with JavaScript
 * on. The plain WebViewClient keeps followed links inside this view instead of handing them to a
 * browser app.
 */
package com.ixronex.blogvideos.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    WebView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        privacy = findViewById(R.id.privacy);
        privacy.setWebViewClient(new WebViewClient());
        WebSettings webSettings = privacy.getSettings();
        webSettings.setJavaScriptEnabled(true);

        privacy.loadUrl("file:///android_asset/Art&Craft Privacy.html");
    }
}
