/*
 * Binds the welcome3_slide layout, keeping its RelativeLayout root and its one required child,
 * linearLayout1. Both inflate overloads route through bind, which either returns a complete
 * binding or throws with the resource name of the missing view.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronex.blogvideos.R;

public final class Welcome3SlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  private Welcome3SlideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Welcome3SlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Welcome3SlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout parameters. When
    // attachToParent is true the view is added below, so parent cannot be null then.
    View root = inflater.inflate(R.layout.welcome3_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Welcome3SlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break can only come from linearLayout1, so the exception always names that ID. A
    // non-RelativeLayout root fails at the cast with ClassCastException instead.
    missingId: {
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      return new Welcome3SlideBinding((RelativeLayout) rootView, linearLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
