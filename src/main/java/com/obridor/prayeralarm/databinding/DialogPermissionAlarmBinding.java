/*
 * Binds the dialog_permission_alarm layout and keeps direct references to its RelativeLayout root
 * and five required children. These are two LinearLayouts (btn_notification, btn_over_lay), the
 * btn_okay TextView and two ImageViews (iv_switch_noti, iv_switch_overlay). Either inflate
 * overload builds the tree and hands it to bind, and bind can also be called on a tree built
 * elsewhere. The private constructor is reached only from bind, after every lookup has returned a
 * view, so no child field of an instance is null.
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

public final class DialogPermissionAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNotification;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final LinearLayout btnOverLay;

  @NonNull
  public final ImageView ivSwitchNoti;

  @NonNull
  public final ImageView ivSwitchOverlay;

  private DialogPermissionAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnNotification, @NonNull TextView btnOkay,
      @NonNull LinearLayout btnOverLay, @NonNull ImageView ivSwitchNoti,
      @NonNull ImageView ivSwitchOverlay) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.btnOkay = btnOkay;
    this.btnOverLay = btnOverLay;
    this.ivSwitchNoti = ivSwitchNoti;
    this.ivSwitchOverlay = ivSwitchOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout_
   * attributes are not applied and the caller decides how the view is sized.
   */
  @NonNull
  public static DialogPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_alarm, parent, false);
    // If attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException; the root is added using the LayoutParams the inflater built from that
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_notification;
      LinearLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btn_over_lay;
      LinearLayout btnOverLay = ViewBindings.findChildViewById(rootView, id);
      if (btnOverLay == null) {
        break missingId;
      }

      id = R.id.iv_switch_noti;
      ImageView ivSwitchNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNoti == null) {
        break missingId;
      }

      id = R.id.iv_switch_overlay;
      ImageView ivSwitchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOverlay == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout. A root of any other type
      // passed to bind throws ClassCastException here, and only after all five lookups have
      // succeeded.
      return new DialogPermissionAlarmBinding((RelativeLayout) rootView, btnNotification, btnOkay,
          btnOverLay, ivSwitchNoti, ivSwitchOverlay);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.obridor.prayeralarm:id/btn_over_lay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
