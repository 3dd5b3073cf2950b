/*
 * Binds the dialog_set_location layout, whose RelativeLayout root holds two LinearLayouts
 * (btn_current, btn_map), a btn_save TextView, an iv_close ImageView and a tv_location TextView.
 * inflate builds the tree, attaches it if asked, and then calls bind. bind searches beneath the
 * root for the five children and returns the binding only when every one is found; otherwise it
 * throws a NullPointerException.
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

public final class DialogSetLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCurrent;

  @NonNull
  public final LinearLayout btnMap;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLocation;

  private DialogSetLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCurrent, @NonNull LinearLayout btnMap, @NonNull TextView btnSave,
      @NonNull ImageView ivClose, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnCurrent = btnCurrent;
    this.btnMap = btnMap;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the returned root is
    // detached and its layout_ attributes have no parent LayoutParams to take effect in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups run in the order btn_current, btn_map, btn_save, iv_close, tv_location. If
    // btn_map and iv_close are both absent, the block exits at btn_map, and iv_close is never
    // searched for.
    missingId: {
      id = R.id.btn_current;
      LinearLayout btnCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrent == null) {
        break missingId;
      }

      id = R.id.btn_map;
      LinearLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // R.id.tv_location is a single integer shared by every layout that uses that id, including
      // fragment_prayer_time. The search is limited to this rootView's tree, so those other
      // layouts do not interfere.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new DialogSetLocationBinding((RelativeLayout) rootView, btnCurrent, btnMap, btnSave,
          ivClose, tvLocation);
    }
    // The message carries the full resource name, e.g.
    // "com.obridor.prayeralarm:id/tv_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
