package com.ixronex.blogvideos.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronex.blogvideos.R;

public class TermsActivity extends AppCompatActivity {

    WebView terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        terms = findViewById(R.id.terms);
        terms.setWebViewClient(new WebViewClient());
        WebSettings webSettings = terms.getSettings();
        webSettings.setJavaScriptEnabled(true);

        terms.loadUrl("file:///android_asset/Art&Craft TermsOfUse.html");
    }
}
