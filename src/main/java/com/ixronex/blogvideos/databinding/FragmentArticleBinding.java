/*
 * Binds the fragment_article layout, rooted at a RelativeLayout, to 25 public view fields, one of
 * which, drawerLayout, is the root itself. Both inflate methods inflate the layout and route its
 * root to bind, which can also take a view inflated elsewhere. bind looks up the other 24 children
 * one at a time in a fixed order and builds the object only if every lookup succeeds. Otherwise it
 * throws, naming the first id that failed. The constructor is private, so fields are set once and
 * only from bind.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronex.blogvideos.R;
import com.google.android.gms.ads.AdView;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name, adMob_main_act, as ContentMainBinding. Each binding searches only below
   * its own root, so the two never resolve to the same view.
   */
  @NonNull
  public final AdView adMobMainAct;

  @NonNull
  public final Button btnSearch;

  /**
   * This is the root view itself, so drawerLayout and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgCreative;

  @NonNull
  public final ImageView imgDiy;

  @NonNull
  public final ImageView imgFashion;

  @NonNull
  public final ImageView imgFood;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgWallWooden;

  /**
   * rlOne to rlSix come from ids rl_one to rl_six. bind checks them in the order five, four, main,
   * one, six, three, two, not in numeric order.
   */
  @NonNull
  public final RelativeLayout rlFive;

  @NonNull
  public final RelativeLayout rlFour;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlSix;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final RelativeLayout rladd;

  @NonNull
  public final ScrollView scr1;

  @NonNull
  public final TextView txtCreative;

  @NonNull
  public final TextView txtDecor;

  @NonNull
  public final TextView txtDiy;

  @NonNull
  public final TextView txtFood;

  @NonNull
  public final TextView txtPhoto;

  @NonNull
  public final TextView txtWallWooden;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentArticleBinding(@NonNull RelativeLayout rootView, @NonNull AdView adMobMainAct,
      @NonNull Button btnSearch, @NonNull RelativeLayout drawerLayout, @NonNull EditText etSearch,
      @NonNull ImageView imgCreative, @NonNull ImageView imgDiy, @NonNull ImageView imgFashion,
      @NonNull ImageView imgFood, @NonNull ImageView imgPhoto, @NonNull ImageView imgWallWooden,
      @NonNull RelativeLayout rlFive, @NonNull RelativeLayout rlFour,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlSix,
      @NonNull RelativeLayout rlThree, @NonNull RelativeLayout rlTwo,
      @NonNull RelativeLayout rladd, @NonNull ScrollView scr1, @NonNull TextView txtCreative,
      @NonNull TextView txtDecor, @NonNull TextView txtDiy, @NonNull TextView txtFood,
      @NonNull TextView txtPhoto, @NonNull TextView txtWallWooden) {
    this.rootView = rootView;
    this.adMobMainAct = adMobMainAct;
    this.btnSearch = btnSearch;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.imgCreative = imgCreative;
    this.imgDiy = imgDiy;
    this.imgFashion = imgFashion;
    this.imgFood = imgFood;
    this.imgPhoto = imgPhoto;
    this.imgWallWooden = imgWallWooden;
    this.rlFive = rlFive;
    this.rlFour = rlFour;
    this.rlMain = rlMain;
    this.rlOne = rlOne;
    this.rlSix = rlSix;
    this.rlThree = rlThree;
    this.rlTwo = rlTwo;
    this.rladd = rladd;
    this.scr1 = scr1;
    this.txtCreative = txtCreative;
    this.txtDecor = txtDecor;
    this.txtDiy = txtDiy;
    this.txtFood = txtFood;
    this.txtPhoto = txtPhoto;
    this.txtWallWooden = txtWallWooden;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still uses parent for layout params. It
    // also keeps root as the inflated layout, which bind needs; inflating with attach true would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adMob_main_act;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // ends the block.
      AdView adMobMainAct = ViewBindings.findChildViewById(rootView, id);
      if (adMobMainAct == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // drawerLayout is taken by cast with no lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before et_search and every later id are checked.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_creative;
      ImageView imgCreative = ViewBindings.findChildViewById(rootView, id);
      if (imgCreative == null) {
        break missingId;
      }

      id = R.id.img_diy;
      ImageView imgDiy = ViewBindings.findChildViewById(rootView, id);
      if (imgDiy == null) {
        break missingId;
      }

      id = R.id.img_fashion;
      ImageView imgFashion = ViewBindings.findChildViewById(rootView, id);
      if (imgFashion == null) {
        break missingId;
      }

      id = R.id.img_food;
      ImageView imgFood = ViewBindings.findChildViewById(rootView, id);
      if (imgFood == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_wall_wooden;
      ImageView imgWallWooden = ViewBindings.findChildViewById(rootView, id);
      if (imgWallWooden == null) {
        break missingId;
      }

      // If both rl_two and rl_five are absent, rl_five is checked first, so the message names
      // rl_five and rl_two is never searched.
      id = R.id.rl_five;
      RelativeLayout rlFive = ViewBindings.findChildViewById(rootView, id);
      if (rlFive == null) {
        break missingId;
      }

      id = R.id.rl_four;
      RelativeLayout rlFour = ViewBindings.findChildViewById(rootView, id);
      if (rlFour == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_six;
      RelativeLayout rlSix = ViewBindings.findChildViewById(rootView, id);
      if (rlSix == null) {
        break missingId;
      }

      id = R.id.rl_three;
      RelativeLayout rlThree = ViewBindings.findChildViewById(rootView, id);
      if (rlThree == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.rladd;
      RelativeLayout rladd = ViewBindings.findChildViewById(rootView, id);
      if (rladd == null) {
        break missingId;
      }

      id = R.id.scr1;
      ScrollView scr1 = ViewBindings.findChildViewById(rootView, id);
      if (scr1 == null) {
        break missingId;
      }

      // The text views are checked after all image and layout views, so a missing image id is
      // reported even when text ids are also absent.
      id = R.id.txt_creative;
      TextView txtCreative = ViewBindings.findChildViewById(rootView, id);
      if (txtCreative == null) {
        break missingId;
      }

      id = R.id.txt_decor;
      TextView txtDecor = ViewBindings.findChildViewById(rootView, id);
      if (txtDecor == null) {
        break missingId;
      }

      id = R.id.txt_diy;
      TextView txtDiy = ViewBindings.findChildViewById(rootView, id);
      if (txtDiy == null) {
        break missingId;
      }

      id = R.id.txt_food;
      TextView txtFood = ViewBindings.findChildViewById(rootView, id);
      if (txtFood == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txt_wall_wooden;
      TextView txtWallWooden = ViewBindings.findChildViewById(rootView, id);
      if (txtWallWooden == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view. This cast is of the object already cast
      // for drawerLayout, so it cannot fail here.
      return new FragmentArticleBinding((RelativeLayout) rootView, adMobMainAct, btnSearch,
          drawerLayout, etSearch, imgCreative, imgDiy, imgFashion, imgFood, imgPhoto, imgWallWooden,
          rlFive, rlFour, rlMain, rlOne, rlSix, rlThree, rlTwo, rladd, scr1, txtCreative, txtDecor,
          txtDiy, txtFood, txtPhoto, txtWallWooden);
    }
    // The resource name has the form package:id/entry. For example, a missing scr1 gives "Missing
    // required view with ID: com.ixronex.blogvideos:id/scr1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
