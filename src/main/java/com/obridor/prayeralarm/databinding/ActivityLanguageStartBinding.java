/*
 * Binds the activity_language_start layout, whose root is a LinearLayout. Its fields hold a
 * FrameLayout, a RelativeLayout, a RecyclerView and two views that are wrapped in nested bindings.
 * bind looks up the five ids in order. It wraps view_ads and view_top in their own bindings right
 * after each one is found, so an exception from the first nested bind happens before view_top is
 * searched. The fields are set once by the private constructor.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityLanguageStartBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a LinearLayout, and
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final RelativeLayout nativeLang;

  @NonNull
  public final RecyclerView rcvLangStart;

  /**
   * A nested binding built from the view with id view_ads, so callers reach its views through this
   * object.
   */
  @NonNull
  public final LayoutNativeLoadLargeBinding viewAds;

  /**
   * A second nested binding, built from the view with id view_top.
   */
  @NonNull
  public final ToolBarTextStartBinding viewTop;

  private ActivityLanguageStartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frAdsMain, @NonNull RelativeLayout nativeLang,
      @NonNull RecyclerView rcvLangStart, @NonNull LayoutNativeLoadLargeBinding viewAds,
      @NonNull ToolBarTextStartBinding viewTop) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.nativeLang = nativeLang;
    this.rcvLangStart = rcvLangStart;
    this.viewAds = viewAds;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only informs the root's layout params, and addView does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.nativeLang;
      RelativeLayout nativeLang = ViewBindings.findChildViewById(rootView, id);
      if (nativeLang == null) {
        break missingId;
      }

      id = R.id.rcv_lang_start;
      RecyclerView rcvLangStart = ViewBindings.findChildViewById(rootView, id);
      if (rcvLangStart == null) {
        break missingId;
      }

      id = R.id.view_ads;
      View viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }
      // This bind runs before view_top is looked up. Any exception it throws propagates, so it
      // would surface even if view_top were also missing.
      LayoutNativeLoadLargeBinding binding_viewAds = LayoutNativeLoadLargeBinding.bind(viewAds);

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolBarTextStartBinding binding_viewTop = ToolBarTextStartBinding.bind(viewTop);

      // The cast to LinearLayout happens only after all five lookups and both nested binds
      // succeed. A root of another type fails here with a ClassCastException.
      return new ActivityLanguageStartBinding((LinearLayout) rootView, frAdsMain, nativeLang,
          rcvLangStart, binding_viewAds, binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
