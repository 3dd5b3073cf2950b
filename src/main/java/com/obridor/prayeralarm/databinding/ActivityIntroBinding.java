/*
 * Turns the activity_intro layout into an object whose public final fields hold thirteen views
 * found in it, plus the root. Either inflate method inflates that layout and passes the root to
 * bind. bind looks up each id in a fixed order and builds the instance through the private
 * constructor only when every lookup succeeds. The fields are set once, so they keep the views
 * found at bind time, and nothing here updates them if the hierarchy changes later.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obridor.prayeralarm.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final Guideline guideline;

  /**
   * The three circle images each have their own field and are looked up by their own id,
   * separately from llCircle.
   */
  @NonNull
  public final ImageView ivCircle01;

  @NonNull
  public final ImageView ivCircle02;

  @NonNull
  public final ImageView ivCircle03;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final RelativeLayout nativeIntro;

  @NonNull
  public final RelativeLayout nativeLoad;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewAds;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * passed a non-null check.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnStart, @NonNull Guideline guideline, @NonNull ImageView ivCircle01,
      @NonNull ImageView ivCircle02, @NonNull ImageView ivCircle03,
      @NonNull LinearLayout llCircle, @NonNull RelativeLayout nativeIntro,
      @NonNull RelativeLayout nativeLoad, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewAds, @NonNull LinearLayout viewBottom,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.guideline = guideline;
    this.ivCircle01 = ivCircle01;
    this.ivCircle02 = ivCircle02;
    this.ivCircle03 = ivCircle03;
    this.llCircle = llCircle;
    this.nativeIntro = nativeIntro;
    this.nativeLoad = nativeLoad;
    this.tvTitle = tvTitle;
    this.viewAds = viewAds;
    this.viewBottom = viewBottom;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached to anything, and the root element's layout
   * params are not resolved against a parent.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are created from it. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only on one from inflate. Each lookup's generic return
   * is cast to the type of its variable. A view that has a matching id but another class therefore
   * fails with a ClassCastException, not with this method's message.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the children of rootView and their descendants, and skips
      // rootView itself.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      // The lookup order decides which view is reported. If both btn_next and tv_title were
      // absent, the error would name btn_next, because lookups stop at the first failure.
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_circle_01;
      ImageView ivCircle01 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle01 == null) {
        break missingId;
      }

      id = R.id.iv_circle_02;
      ImageView ivCircle02 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle02 == null) {
        break missingId;
      }

      id = R.id.iv_circle_03;
      ImageView ivCircle03 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle03 == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.nativeIntro;
      RelativeLayout nativeIntro = ViewBindings.findChildViewById(rootView, id);
      if (nativeIntro == null) {
        break missingId;
      }

      id = R.id.nativeLoad;
      RelativeLayout nativeLoad = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoad == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_ads;
      RelativeLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type passes all the checks and
      // then fails here with a ClassCastException.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, btnStart, guideline,
          ivCircle01, ivCircle02, ivCircle03, llCircle, nativeIntro, nativeLoad, tvTitle, viewAds,
          viewBottom, viewPager2);
    }
    // id still holds the id of the failed lookup, so the message carries its full resource name,
    // such as com.obridor.prayeralarm:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
