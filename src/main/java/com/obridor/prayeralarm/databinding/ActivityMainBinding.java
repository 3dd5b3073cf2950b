/*
 * Binds the activity_main layout to sixteen view fields. There are three sets named prayer, qibla
 * and setting, each with a LinearLayout, two ImageViews and a TextView. The rest are a plain View,
 * a RelativeLayout, a ConstraintLayout and a FrameLayout. Both inflate methods inflate the layout
 * and then call bind. bind checks all sixteen ids in the order the fields are declared and builds
 * the binding only when every one is found. The views are captured once, so later changes to the
 * hierarchy do not reach these fields.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The constructor only receives a ConstraintLayout because bind casts the root to that type, so
   * the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with the id banner satisfies the lookup, and no cast
   * can fail for this field.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final LinearLayout btnPrayer;

  @NonNull
  public final LinearLayout btnQibla;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView dotPrayer;

  @NonNull
  public final ImageView dotQibla;

  @NonNull
  public final ImageView dotSetting;

  @NonNull
  public final ImageView ivPrayer;

  @NonNull
  public final ImageView ivQibla;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvPrayer;

  @NonNull
  public final TextView tvQibla;

  @NonNull
  public final TextView tvSetting;

  /**
   * Uses the same id constant, view_bottom, as a LinearLayout in activity_intro. Each binding
   * searches only its own root, and this class requires a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * Must be a FrameLayout in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout viewFragment;

  /**
   * Private, so an instance exists only after bind has found all sixteen views, and every field is
   * non-null from then on.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull LinearLayout btnPrayer, @NonNull LinearLayout btnQibla,
      @NonNull LinearLayout btnSetting, @NonNull ImageView dotPrayer,
      @NonNull ImageView dotQibla, @NonNull ImageView dotSetting, @NonNull ImageView ivPrayer,
      @NonNull ImageView ivQibla, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvPrayer, @NonNull TextView tvQibla,
      @NonNull TextView tvSetting, @NonNull ConstraintLayout viewBottom,
      @NonNull FrameLayout viewFragment) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnPrayer = btnPrayer;
    this.btnQibla = btnQibla;
    this.btnSetting = btnSetting;
    this.dotPrayer = dotPrayer;
    this.dotQibla = dotQibla;
    this.dotSetting = dotSetting;
    this.ivPrayer = ivPrayer;
    this.ivQibla = ivQibla;
    this.ivSetting = ivSetting;
    this.rlBanner = rlBanner;
    this.tvPrayer = tvPrayer;
    this.tvQibla = tvQibla;
    this.tvSetting = tvSetting;
    this.viewBottom = viewBottom;
    this.viewFragment = viewFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below. When attachToParent is true, parent must be
    // non-null, or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.banner;
      // Assigned to a View, so whatever class the view has, this lookup can fail only by returning
      // null.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_prayer;
      // The lookups follow the fields' declared order. With btn_qibla and tv_qibla both missing,
      // for example, the error names btn_qibla, because the search stops at the first null.
      LinearLayout btnPrayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayer == null) {
        break missingId;
      }

      id = R.id.btn_qibla;
      LinearLayout btnQibla = ViewBindings.findChildViewById(rootView, id);
      if (btnQibla == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.dot_prayer;
      ImageView dotPrayer = ViewBindings.findChildViewById(rootView, id);
      if (dotPrayer == null) {
        break missingId;
      }

      id = R.id.dot_qibla;
      ImageView dotQibla = ViewBindings.findChildViewById(rootView, id);
      if (dotQibla == null) {
        break missingId;
      }

      id = R.id.dot_setting;
      ImageView dotSetting = ViewBindings.findChildViewById(rootView, id);
      if (dotSetting == null) {
        break missingId;
      }

      id = R.id.iv_prayer;
      ImageView ivPrayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayer == null) {
        break missingId;
      }

      id = R.id.iv_qibla;
      ImageView ivQibla = ViewBindings.findChildViewById(rootView, id);
      if (ivQibla == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // This id is written in camel case, rlBanner, unlike the snake case ids around it. The
      // layout must use exactly this name for the lookup to succeed.
      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_prayer;
      TextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      id = R.id.tv_qibla;
      TextView tvQibla = ViewBindings.findChildViewById(rootView, id);
      if (tvQibla == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // A view with this id that is not a ConstraintLayout fails on the assignment with a
      // ClassCastException, not with the missing-view error.
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_fragment;
      FrameLayout viewFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewFragment == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all sixteen lookups succeed. A root of
      // another type passes every check and then fails here with a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, btnPrayer, btnQibla,
          btnSetting, dotPrayer, dotQibla, dotSetting, ivPrayer, ivQibla, ivSetting, rlBanner,
          tvPrayer, tvQibla, tvSetting, viewBottom, viewFragment);
    }
    // id still holds the id whose lookup failed, so the message names it in full, such as
    // com.obridor.prayeralarm:id/rlBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
