/*
 * Binds the fragment_community layout, rooted at a RelativeLayout, to its progressbar and webview
 * children. Both inflate methods inflate the layout and route the root to bind, which checks
 * progressbar first and then webview. bind throws, naming the first view that is absent.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronex.blogvideos.R;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final WebView webview;

  /**
   * Private, so the only path to an instance is bind, after both lookups have succeeded.
   */
  private FragmentCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar progressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root stays the inflated layout for bind. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressbar;
      ContentLoadingProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. With progressbar present and webview
      // absent, id ends at R.id.webview and the message names webview; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      return new FragmentCommunityBinding((RelativeLayout) rootView, progressbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
