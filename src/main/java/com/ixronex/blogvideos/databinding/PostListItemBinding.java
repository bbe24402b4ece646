/*
 * Holds direct references to the four child views of one post list row, which are two images and
 * two text views, plus the RelativeLayout at its root. Both inflate overloads build the row from
 * R.layout.post_list_item and pass it to bind. bind finds every child by ID and stops at the first
 * one that is absent, so a caller either gets a fully populated object or an exception naming the
 * missing view.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronex.blogvideos.R;

public final class PostListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvPublishDate;

  /**
   * Private, so an instance only comes from bind, after all four children have been found.
   */
  private PostListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivShare, @NonNull TextView tvHeading,
      @NonNull TextView tvPublishDate) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.tvHeading = tvHeading;
    this.tvPublishDate = tvPublishDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false, so parent only supplies layout parameters. The view
   * is added to parent by hand afterwards when attachToParent is true, which means parent must be
   * non-null in that case.
   */
  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds the first
    // missing child. Lookups run in field order. For example, a layout lacking both tv_heading and
    // tv_publish_date reports tv_heading.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new PostListItemBinding((RelativeLayout) rootView, ivHeader, ivShare, tvHeading,
          tvPublishDate);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
