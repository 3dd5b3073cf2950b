/*
 * Collects typed references to the thirteen required views of the fragment_qc_compass layout,
 * including several image views, nested layouts and a TextView. The inflate overloads only create
 * the view tree. bind does the real work: it looks up each id under the given root in declaration
 * order and builds the object through the private constructor once the last view is found. Each
 * lookup stops the block at the first null, so the error names only the earliest absent view, even
 * if several are gone. Once built, the binding holds fixed references and does no further lookups.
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

import com.obridor.prayeralarm.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the tree
 * it was bound to; inflating again yields a separate instance.
 */
public final class FragmentQcCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivCompassRight;

  @NonNull
  public final ImageView ivKim;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVibrate;

  @NonNull
  public final RelativeLayout rlCompass;

  @NonNull
  public final TextView tvCoordinates;

  @NonNull
  public final RelativeLayout viewBottom;

  /**
   * viewCompass is itself a ConstraintLayout inside the root; it is found by id like the leaf
   * views, since the search reaches nested descendants.
   */
  @NonNull
  public final ConstraintLayout viewCompass;

  @NonNull
  public final LinearLayout viewTop;

  private FragmentQcCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivCamera, @NonNull ImageView ivCompass,
      @NonNull ImageView ivCompassRight, @NonNull ImageView ivKim, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivVibrate, @NonNull RelativeLayout rlCompass,
      @NonNull TextView tvCoordinates, @NonNull RelativeLayout viewBottom,
      @NonNull ConstraintLayout viewCompass, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCamera = ivCamera;
    this.ivCompass = ivCompass;
    this.ivCompassRight = ivCompassRight;
    this.ivKim = ivKim;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivVibrate = ivVibrate;
    this.rlCompass = rlCompass;
    this.tvCoordinates = tvCoordinates;
    this.viewBottom = viewBottom;
    this.viewCompass = viewCompass;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching through addView
    // afterwards keeps bind working on the root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_qc_compass, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcCompassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      // A null result here means the layout lacks this id, so id already holds the value the error
      // message will name.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_compass_right;
      ImageView ivCompassRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassRight == null) {
        break missingId;
      }

      id = R.id.iv_kim;
      ImageView ivKim = ViewBindings.findChildViewById(rootView, id);
      if (ivKim == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_vibrate;
      ImageView ivVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrate == null) {
        break missingId;
      }

      id = R.id.rl_compass;
      RelativeLayout rlCompass = ViewBindings.findChildViewById(rootView, id);
      if (rlCompass == null) {
        break missingId;
      }

      id = R.id.tv_coordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_compass;
      ConstraintLayout viewCompass = ViewBindings.findChildViewById(rootView, id);
      if (viewCompass == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share the
      // ImageView type, so a swap would compile yet bind the wrong view to a field.
      return new FragmentQcCompassBinding((ConstraintLayout) rootView, guideline, ivCamera,
          ivCompass, ivCompassRight, ivKim, ivLeft, ivRight, ivVibrate, rlCompass, tvCoordinates,
          viewBottom, viewCompass, viewTop);
    }
    // getResourceName turns the failed numeric id into a package:type/entry name, e.g.
    // com.obridor.prayeralarm:id/iv_kim when that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so a caller can never end up with
    // a binding that has an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
