/*
 * Gives typed, non-null access to the views of the fragment_qc_arrow layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up seven child views by id
 * in a fixed order and constructs the binding only when all of them are found. A missing view
 * makes bind throw instead of returning a partial object, so every public field of an existing
 * instance refers to a real view. getRoot returns the root ConstraintLayout for callers that need
 * the whole tree.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentQcArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other view here, so deleting one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivVibrate;

  @NonNull
  public final TextView tvCoordinates;

  @NonNull
  public final LinearLayout viewTop;

  private FragmentQcArrowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivCamera, @NonNull ImageView ivCompass,
      @NonNull ImageView ivVibrate, @NonNull TextView tvCoordinates,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivCamera = ivCamera;
    this.ivCompass = ivCompass;
    this.ivVibrate = ivVibrate;
    this.tvCoordinates = tvCoordinates;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to parent while still returning the root itself; with true it would return parent,
    // and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_qc_arrow, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcArrowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches beneath rootView and gives null when no view there carries the
      // id, which triggers the break.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      id = R.id.iv_vibrate;
      ImageView ivVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrate == null) {
        break missingId;
      }

      id = R.id.tv_coordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQcArrowBinding((ConstraintLayout) rootView, guideline, guideline2,
          ivCamera, ivCompass, ivVibrate, tvCoordinates, viewTop);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.obridor.prayeralarm:id/iv_vibrate".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
