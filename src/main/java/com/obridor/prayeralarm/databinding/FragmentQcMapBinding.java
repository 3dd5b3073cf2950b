/*
 * Binds the fragment_qc_map layout: inflate builds the tree, and bind finds two image views and a
 * MapView by id before creating the binding. Any absent view makes bind throw, so the three public
 * fields are never null on an existing instance. The binding only finds and holds the MapView; it
 * calls no map methods.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;
import com.google.android.gms.maps.MapView;

public final class FragmentQcMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHere;

  @NonNull
  public final ImageView ivQibla;

  /**
   * Typed as the Google Maps MapView, so the view with id view_map must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final MapView viewMap;

  private FragmentQcMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHere,
      @NonNull ImageView ivQibla, @NonNull MapView viewMap) {
    this.rootView = rootView;
    this.ivHere = ivHere;
    this.ivQibla = ivQibla;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly, then added to parent only
    // if requested.
    View root = inflater.inflate(R.layout.fragment_qc_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_here;
      ImageView ivHere = ViewBindings.findChildViewById(rootView, id);
      if (ivHere == null) {
        break missingId;
      }

      id = R.id.iv_qibla;
      ImageView ivQibla = ViewBindings.findChildViewById(rootView, id);
      if (ivQibla == null) {
        break missingId;
      }

      id = R.id.view_map;
      MapView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast fails otherwise.
      return new FragmentQcMapBinding((ConstraintLayout) rootView, ivHere, ivQibla, viewMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
