/*
 * Binds the dashboard_rv_item layout, whose root is a LinearLayout, to typed references for
 * img_thumbnail, top_layout and tv_species. Both inflate methods inflate the layout and pass the
 * root to bind, which looks the three children up in that order and throws on the first one
 * absent. Instances exist only through bind, so every field of a returned binding is non-null.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronex.blogvideos.R;

public final class DashboardRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvSpecies;

  private DashboardRvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvSpecies) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.topLayout = topLayout;
    this.tvSpecies = tvSpecies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated item root, not parent, is what
    // reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // If img_thumbnail is found but top_layout is not, id stays at R.id.top_layout and
      // tv_species is never searched.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_species;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed. A different root type
      // throws ClassCastException instead of the missing-view message.
      return new DashboardRvItemBinding((LinearLayout) rootView, imgThumbnail, topLayout, tvSpecies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
