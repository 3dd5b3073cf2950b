/*
 * Binds the dialog_no_sensor_compass layout, which has a RelativeLayout root and one required
 * TextView child, btn_okay. Both inflate overloads build the view tree and pass its root to bind.
 * bind either finds the child and returns the binding or throws, so a returned instance never
 * holds a null child field.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class DialogNoSensorCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOkay;

  private DialogNoSensorCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOkay) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoSensorCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoSensorCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. The view is attached by hand below, because inflating with attach set to true
    // would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.dialog_no_sensor_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoSensorCompassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      return new DialogNoSensorCompassBinding((RelativeLayout) rootView, btnOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
