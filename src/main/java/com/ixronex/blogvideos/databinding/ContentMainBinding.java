/*
 * Binds the content_main layout, rooted at a RelativeLayout, to 23 public view fields, one of
 * which, llHomeF, is the root itself. inflate reads the layout and hands its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up the other 22 children one by
 * one in a fixed order and builds the object only if every lookup succeeds. Otherwise it throws,
 * naming the first id that failed. Fields are final and set once in the private constructor, so
 * callers read views straight off the binding.
 */
package com.ixronex.blogvideos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixronex.blogvideos.R;
import com.google.android.gms.ads.AdView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id adMob_main_act. Field names drop the underscores of their ids, as tab1
   * does for tab_1.
   */
  @NonNull
  public final AdView adMobMainAct;

  @NonNull
  public final TextView art;

  @NonNull
  public final AppCompatImageView cre;

  @NonNull
  public final AppCompatImageView dee;

  @NonNull
  public final AppCompatImageView fas;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView kar;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout llHomeF;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout r5e;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rladd;

  @NonNull
  public final AppCompatImageView sal;

  @NonNull
  public final AppCompatImageView shah;

  /**
   * tab1 to tab6 hold the views with ids tab_1 to tab_6. Each is looked up on its own, so any one
   * that is absent stops the bind.
   */
  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final RelativeLayout tab4;

  @NonNull
  public final RelativeLayout tab5;

  @NonNull
  public final RelativeLayout tab6;

  @NonNull
  public final TextView txtVw;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adMobMainAct,
      @NonNull TextView art, @NonNull AppCompatImageView cre, @NonNull AppCompatImageView dee,
      @NonNull AppCompatImageView fas, @NonNull GridView gridView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull AppCompatImageView kar,
      @NonNull RelativeLayout llHomeF, @NonNull LinearLayout ln, @NonNull ViewPager pager,
      @NonNull RelativeLayout r5e, @NonNull RelativeLayout rel, @NonNull RelativeLayout rladd,
      @NonNull AppCompatImageView sal, @NonNull AppCompatImageView shah,
      @NonNull RelativeLayout tab1, @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3,
      @NonNull RelativeLayout tab4, @NonNull RelativeLayout tab5, @NonNull RelativeLayout tab6,
      @NonNull TextView txtVw) {
    this.rootView = rootView;
    this.adMobMainAct = adMobMainAct;
    this.art = art;
    this.cre = cre;
    this.dee = dee;
    this.fas = fas;
    this.gridView = gridView;
    this.horizontalScrollView = horizontalScrollView;
    this.kar = kar;
    this.llHomeF = llHomeF;
    this.ln = ln;
    this.pager = pager;
    this.r5e = r5e;
    this.rel = rel;
    this.rladd = rladd;
    this.sal = sal;
    this.shah = shah;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.txtVw = txtVw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout width and height are not applied as LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still takes layout params from parent. It
    // also keeps root as the inflated layout itself; inflating with attach true would return
    // parent instead, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // A parent is required here whenever attachToParent is true. The root is added before bind
      // runs, but bind only searches below the root, so this order does not affect the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adMob_main_act;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which is what sends control out of the block.
      AdView adMobMainAct = ViewBindings.findChildViewById(rootView, id);
      if (adMobMainAct == null) {
        break missingId;
      }

      id = R.id.art;
      TextView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.cre;
      AppCompatImageView cre = ViewBindings.findChildViewById(rootView, id);
      if (cre == null) {
        break missingId;
      }

      id = R.id.dee;
      AppCompatImageView dee = ViewBindings.findChildViewById(rootView, id);
      if (dee == null) {
        break missingId;
      }

      id = R.id.fas;
      AppCompatImageView fas = ViewBindings.findChildViewById(rootView, id);
      if (fas == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.kar;
      AppCompatImageView kar = ViewBindings.findChildViewById(rootView, id);
      if (kar == null) {
        break missingId;
      }

      // llHomeF is the root itself, so it is taken by cast with no lookup or null check. A root
      // that is not a RelativeLayout throws ClassCastException here, before ln and the later ids
      // are checked.
      RelativeLayout llHomeF = (RelativeLayout) rootView;

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.r5e;
      RelativeLayout r5e = ViewBindings.findChildViewById(rootView, id);
      if (r5e == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rladd;
      RelativeLayout rladd = ViewBindings.findChildViewById(rootView, id);
      if (rladd == null) {
        break missingId;
      }

      id = R.id.sal;
      AppCompatImageView sal = ViewBindings.findChildViewById(rootView, id);
      if (sal == null) {
        break missingId;
      }

      id = R.id.shah;
      AppCompatImageView shah = ViewBindings.findChildViewById(rootView, id);
      if (shah == null) {
        break missingId;
      }

      // The tabs are checked in numeric order. With tab_3 absent, id is left at R.id.tab_3, tab_4
      // through txtVw are never searched, and the message names tab_3.
      id = R.id.tab_1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      RelativeLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_5;
      RelativeLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab_6;
      RelativeLayout tab6 = ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }

      id = R.id.txtVw;
      TextView txtVw = ViewBindings.findChildViewById(rootView, id);
      if (txtVw == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view, so every constructor argument is
      // non-null. This cast is of the same object already cast for llHomeF, so it cannot fail at
      // this point.
      return new ContentMainBinding((RelativeLayout) rootView, adMobMainAct, art, cre, dee, fas,
          gridView, horizontalScrollView, kar, llHomeF, ln, pager, r5e, rel, rladd, sal, shah, tab1,
          tab2, tab3, tab4, tab5, tab6, txtVw);
    }
    // The resource name has the form package:id/entry. For example, a missing kar gives "Missing
    // required view with ID: com.ixronex.blogvideos:id/kar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
