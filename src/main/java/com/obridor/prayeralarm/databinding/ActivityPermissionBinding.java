/*
 * Binds the activity_permission layout's views into public final typed fields, so callers reach
 * the LinearLayout rows, ImageViews, TextViews and ad containers without repeated lookups. Both
 * inflate overloads produce the layout root and pass it to bind. bind resolves each child by id
 * and builds the instance through the private constructor, so no caller can create one any other
 * way. If a required child is absent, bind throws before any instance exists, so every field of a
 * returned binding is non-null and belongs to the same view tree. The included ad layout is
 * exposed as its own binding object rather than as a raw view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; typed as LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnLocation;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnOverlay;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final RelativeLayout nativePermission;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Holds the binding built from the view found under view_ads, so that included layout's children
   * are reached through this object rather than through this class.
   */
  @NonNull
  public final LayoutNativeLoadLargeBinding viewAds;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnLocation, @NonNull TextView btnNext,
      @NonNull LinearLayout btnOverlay, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView ivCamera, @NonNull ImageView ivLocation, @NonNull ImageView ivOverlay,
      @NonNull RelativeLayout nativePermission, @NonNull TextView tvToolBar,
      @NonNull LayoutNativeLoadLargeBinding viewAds) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnLocation = btnLocation;
    this.btnNext = btnNext;
    this.btnOverlay = btnOverlay;
    this.frAdsMain = frAdsMain;
    this.ivCamera = ivCamera;
    this.ivLocation = ivLocation;
    this.ivOverlay = ivOverlay;
    this.nativePermission = nativePermission;
    this.tvToolBar = tvToolBar;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout_ attributes have no container to
   * build LayoutParams from, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and attached afterwards by addView, so inflate
   * returns the layout's own root rather than parent, which is what bind needs. When
   * attachToParent is true, parent must be non-null or addView fails.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first missing one ends the search. For
   * example, if btn_camera exists but btn_location does not, id holds R.id.btn_location when the
   * block is left, and only that entry is named.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each path that completes every lookup returns inside this block, so reaching the code after
    // it always means a break with id set to a missing child.
    missingId: {
      id = R.id.btn_camera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_location;
      LinearLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_overlay;
      LinearLayout btnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.nativePermission;
      RelativeLayout nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      id = R.id.view_ads;
      View viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }
      // The include is null-checked first, then wrapped, so LayoutNativeLoadLargeBinding.bind
      // never receives null.
      LayoutNativeLoadLargeBinding binding_viewAds = LayoutNativeLoadLargeBinding.bind(viewAds);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, btnCamera, btnLocation, btnNext,
          btnOverlay, frAdsMain, ivCamera, ivLocation, ivOverlay, nativePermission, tvToolBar,
          binding_viewAds);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
