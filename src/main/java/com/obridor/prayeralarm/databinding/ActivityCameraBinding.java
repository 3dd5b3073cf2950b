/*
 * Wraps the activity_camera layout: a camera preview surface, a guideline, eight image views, the
 * compass container, a coordinates text view, and top and bottom bars, all as typed fields. Each
 * inflate call builds the view tree and hands its root to bind, which finds all fourteen children
 * by id in a fixed order. bind returns a binding only when every child is present; the first one
 * missing ends the search with an exception naming it. getRoot gives the ConstraintLayout to show.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CameraX PreviewView, the view a camera preview stream is drawn into once some caller
   * connects a preview to it.
   */
  @NonNull
  public final PreviewView cameraView;

  /**
   * A ConstraintLayout Guideline is never drawn and only anchors constraints, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivCompassRight;

  @NonNull
  public final ImageView ivIn4;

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
   * view_top here is a plain LinearLayout, not a nested binding as in the about and
   * compass-accuracy screens, so its children have no fields in this class.
   */
  @NonNull
  public final LinearLayout viewTop;

  /**
   * Parameters are positional and eight of them share the ImageView type, so the order here must
   * match the field order the call in bind uses.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraView, @NonNull Guideline guideline, @NonNull ImageView ivBack,
      @NonNull ImageView ivCompass, @NonNull ImageView ivCompassRight, @NonNull ImageView ivIn4,
      @NonNull ImageView ivKim, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivVibrate, @NonNull RelativeLayout rlCompass,
      @NonNull TextView tvCoordinates, @NonNull RelativeLayout viewBottom,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.ivCompassRight = ivCompassRight;
    this.ivIn4 = ivIn4;
    this.ivKim = ivKim;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivVibrate = ivVibrate;
    this.rlCompass = rlCompass;
    this.tvCoordinates = tvCoordinates;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root, which bind needs;
    // parent only lends layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in a fixed order, each storing its id before searching; if only
    // tv_coordinates were absent, twelve lookups would pass and the exception would name
    // tv_coordinates.
    missingId: {
      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Even a Guideline has to be found, so removing it from the layout makes every bind fail.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_in4;
      ImageView ivIn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIn4 == null) {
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

      id = R.id.view_top;
      // A view with this id but of another class would throw ClassCastException at this
      // assignment, not the missing-view exception.
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Swapping two ImageView arguments here would still compile but bind each field to the wrong
      // view, so the order must match the constructor.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraView, guideline, ivBack,
          ivCompass, ivCompassRight, ivIn4, ivKim, ivLeft, ivRight, ivVibrate, rlCompass,
          tvCoordinates, viewBottom, viewTop);
    }
    // Reached only by a break; getResourceName gives the package:type/name form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
