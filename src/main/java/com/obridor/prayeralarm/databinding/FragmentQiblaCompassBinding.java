/*
 * Provides direct field access to the fourteen required views of the fragment_qibla_compass
 * layout, whose root is a RelativeLayout. The inflate overloads create the tree and defer to bind.
 * bind checks the ids one by one in alphabetical order and constructs the binding only after all
 * fourteen are found. The first absent view aborts the whole bind with an exception naming it. The
 * fields mix RelativeLayout containers, three plain View fields, text views, a ProgressBar, a
 * LinearLayout and a ViewPager2, all fixed at construction.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obridor.prayeralarm.R;

/**
 * The root type is RelativeLayout, so getRoot and the cast in bind both depend on the layout
 * keeping that root.
 */
public final class FragmentQiblaCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnArrow;

  @NonNull
  public final RelativeLayout btnCompass;

  @NonNull
  public final RelativeLayout btnMap;

  @NonNull
  public final ImageView ivIn4;

  /**
   * Declared as plain View, so any view class placed under line_arrow satisfies bind; the same
   * holds for lineCompass and lineMap.
   */
  @NonNull
  public final View lineArrow;

  @NonNull
  public final View lineCompass;

  @NonNull
  public final View lineMap;

  @NonNull
  public final LinearLayout lnLocation;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout viewLoading;

  /**
   * Found and stored only; the binding sets no adapter on the pager.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentQiblaCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnArrow, @NonNull RelativeLayout btnCompass,
      @NonNull RelativeLayout btnMap, @NonNull ImageView ivIn4, @NonNull View lineArrow,
      @NonNull View lineCompass, @NonNull View lineMap, @NonNull LinearLayout lnLocation,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull RelativeLayout viewLoading,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnCompass = btnCompass;
    this.btnMap = btnMap;
    this.ivIn4 = ivIn4;
    this.lineArrow = lineArrow;
    this.lineCompass = lineCompass;
    this.lineMap = lineMap;
    this.lnLocation = lnLocation;
    this.pbLoading = pbLoading;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.viewLoading = viewLoading;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQiblaCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, without layout parameters generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the RelativeLayout itself, which is what bind casts;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_qibla_compass, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQiblaCompassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_arrow;
      // Lookup order decides which view the error reports: if both btn_arrow and tv_time are
      // absent, this first check fails and the message names btn_arrow.
      RelativeLayout btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_compass;
      RelativeLayout btnCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnCompass == null) {
        break missingId;
      }

      id = R.id.btn_map;
      RelativeLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.iv_in4;
      ImageView ivIn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIn4 == null) {
        break missingId;
      }

      id = R.id.line_arrow;
      View lineArrow = ViewBindings.findChildViewById(rootView, id);
      if (lineArrow == null) {
        break missingId;
      }

      id = R.id.line_compass;
      View lineCompass = ViewBindings.findChildViewById(rootView, id);
      if (lineCompass == null) {
        break missingId;
      }

      id = R.id.line_map;
      View lineMap = ViewBindings.findChildViewById(rootView, id);
      if (lineMap == null) {
        break missingId;
      }

      id = R.id.ln_location;
      LinearLayout lnLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnLocation == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The fourteen found views and the cast root go to the private constructor in its parameter
      // order.
      return new FragmentQiblaCompassBinding((RelativeLayout) rootView, btnArrow, btnCompass, btnMap,
          ivIn4, lineArrow, lineCompass, lineMap, lnLocation, pbLoading, tvDate, tvLocation, tvTime,
          viewLoading, viewPager2);
    }
    // The failed id is turned into a name, e.g. "com.obridor.prayeralarm:id/tv_time", so the
    // message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a binding never exists with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
