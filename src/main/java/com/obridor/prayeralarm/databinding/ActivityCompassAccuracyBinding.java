/*
 * Wraps the activity_compass_accuracy layout, whose root is a LinearLayout, exposing a banner
 * view, its rlBanner container and the included second toolbar. inflate builds the tree and passes
 * the root to bind, which finds the three ids in order and throws on the first one missing.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityCompassAccuracyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond the View methods.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * A binding for the included second toolbar layout, created by binding that included root again.
   */
  @NonNull
  public final ToolBar2Binding viewTop;

  private ActivityCompassAccuracyBinding(@NonNull LinearLayout rootView, @NonNull View banner,
      @NonNull RelativeLayout rlBanner, @NonNull ToolBar2Binding viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlBanner = rlBanner;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassAccuracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; parent, which is used only for layout
    // params, must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compass_accuracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassAccuracyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This id is camelCase, unlike the other ids; the field keeps the same name.
      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Whatever ToolBar2Binding.bind does with a missing inner view happens here, after all three
      // outer lookups have passed.
      ToolBar2Binding binding_viewTop = ToolBar2Binding.bind(viewTop);

      // The cast requires the layout's root to be a LinearLayout, not the ConstraintLayout that
      // the other screens use.
      return new ActivityCompassAccuracyBinding((LinearLayout) rootView, banner, rlBanner,
          binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
