/*
 * Binds the adapter_art layout, whose root is a CardView, to typed references for its cat_icon,
 * photoView and textView children. Both inflate methods inflate the layout and pass the root to
 * bind, and bind can also be called on a view inflated elsewhere. bind looks the three children up
 * in that order and builds the object only if all are found. The constructor is private, so every
 * instance comes from bind with all four views set.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronex.blogvideos.R;

public final class AdapterArtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView catIcon;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView textView;

  private AdapterArtBinding(@NonNull CardView rootView, @NonNull ImageView catIcon,
      @NonNull ImageView photoView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.catIcon = catIcon;
    this.photoView = photoView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params here.
    // Attaching is done by the check below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cat_icon;
      ImageView catIcon = ViewBindings.findChildViewById(rootView, id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.photoView;
      // If cat_icon is present but photoView is absent, id is left at R.id.photoView, textView is
      // never searched, and the message names photoView.
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view message.
      return new AdapterArtBinding((CardView) rootView, catIcon, photoView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
