/*
 * Wraps the inflated layout_native_load_large tree, which exposes only its LinearLayout root. The
 * inflate overloads build the tree and hand it to bind, which makes no child lookups and just
 * checks and casts the root.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obridor.prayeralarm.R;

/**
 * Typed handles to the views of R.layout.layout_native_load_large. The layout's root must be a
 * LinearLayout.
 */
public final class LayoutNativeLoadLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNativeLoadLargeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeLoadLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeLoadLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_load_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeLoadLargeBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutNativeLoadLargeBinding((LinearLayout) rootView);
  }
}
