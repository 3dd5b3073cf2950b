/*
 * Binds the dialog_permission_camera layout, which has a RelativeLayout root with a btn_camera
 * LinearLayout, a btn_okay TextView and an iv_switch_camera ImageView. inflate builds the tree and
 * calls bind. bind resolves the three children in the order btn_camera, btn_okay, iv_switch_camera
 * and constructs the binding only when all three are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class DialogPermissionCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final ImageView ivSwitchCamera;

  private DialogPermissionCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull TextView btnOkay,
      @NonNull ImageView ivSwitchCamera) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnOkay = btnOkay;
    this.ivSwitchCamera = ivSwitchCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the root's layout_
    // attributes while still returning the root itself. The root is added to the parent by hand
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_permission_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order decides which view the message names. If both btn_okay and iv_switch_camera
    // are absent, the first break leaves id at R.id.btn_okay, and iv_switch_camera is never
    // searched for.
    missingId: {
      id = R.id.btn_camera;
      // findChildViewById searches only the views under rootView, so R.id.btn_okay, which other
      // dialog layouts also use, is resolved within this tree alone.
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      return new DialogPermissionCameraBinding((RelativeLayout) rootView, btnCamera, btnOkay,
          ivSwitchCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
