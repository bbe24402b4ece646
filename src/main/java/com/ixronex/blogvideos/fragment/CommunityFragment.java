/*
 * Hosts a WebView that shows a community web page, hiding the action bar while the fragment's view
 * exists and showing it again in onDestroyView. Links inside the page load in the same WebView. A
 * timeout swaps in a bundled error page. Any SSL error is refused after a prompt. The back key
 * walks the WebView history before falling through to the activity.
 */
package com.ixronex.blogvideos.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixronex.blogvideos.R;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class CommunityFragment extends Fragment {

    View view;
    private AdView adView;

    public CommunityFragment() {

        // Required empty public constructor
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {


        // The action bar is hidden right after inflation and shown again in onDestroyView, so
        // changing one side requires changing the other.
        view= inflater.inflate(R.layout.fragment_community, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        final WebView mWebview = view.findViewById(R.id.webview);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Cached content is used whenever it exists, even if it is stale; the network is only used
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSaveFormData(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebview.measure(100, 100);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        String url="https://community.example/socialnetwork/";

        mWebview.loadUrl(url);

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
                Log.i(getClass().getName(),"------ load url : " + url);
                if (!url.contains("/Images/images")) {

                    view.loadUrl(url);
                }
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only timeouts are handled. The current load is stopped and the bundled
                // error.html asset is shown; other error codes get no handling here.
                if(errorCode == ERROR_TIMEOUT) {
                    view.stopLoading();
                    mWebview.loadUrl("file:///android_asset/error.html");

                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ssl certificate is not valid, the page can't be opened");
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
                        // Back key cancels the SSL prompt
                        if (event.getAction()==KeyEvent.ACTION_UP && keyCode==KeyEvent.KEYCODE_BACK) {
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
        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only ACTION_DOWN of the back key. Returning true consumes the press
                // while WebView history exists; returning false otherwise lets the activity handle
                // back as usual.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    WebView webView = (WebView) v;
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if(webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Throws NullPointerException here if the fragment is already detached or the activity has
        // no support action bar, rather than failing inside the show call.
        Objects.requireNonNull(getActivity());
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).show();

    }
}
