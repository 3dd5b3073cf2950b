/*
 * Gives typed access to the activity_pick_location layout: a MapView, TextViews, an ImageView, a
 * RelativeLayout, a bottom LinearLayout, a plain View and an included top bar. Instances come only
 * from inflate or bind. Both inflate variants hand the root to bind, which finds each child by id,
 * wraps the include in a ToolBar2Binding, then calls the private constructor. A missing child
 * makes bind throw, so a returned object never has a null field. The root must be a LinearLayout,
 * because bind casts it to one.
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
import com.google.android.gms.maps.MapView;

public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so a caller needing a specific widget type must cast it.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView ivHere;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final MapView viewMap;

  /**
   * This is the ToolBar2Binding wrapping the included view, not the view itself; the view is
   * reached through its getRoot().
   */
  @NonNull
  public final ToolBar2Binding viewTop;

  private ActivityPickLocationBinding(@NonNull LinearLayout rootView, @NonNull View banner,
      @NonNull TextView btnApply, @NonNull ImageView ivHere, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvLocation, @NonNull LinearLayout viewBottom, @NonNull MapView viewMap,
      @NonNull ToolBar2Binding viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnApply = btnApply;
    this.ivHere = ivHere;
    this.rlBanner = rlBanner;
    this.tvLocation = tvLocation;
    this.viewBottom = viewBottom;
    this.viewMap = viewMap;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its layout_ attributes get no
    // container to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the layout root
    // rather than parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several children are missing. Only the
   * first absent one in the sequence banner, btn_apply, iv_here and so on is named.
   */
  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_here;
      ImageView ivHere = ViewBindings.findChildViewById(rootView, id);
      if (ivHere == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_map;
      // The lookup's result type follows the assignment, so a view with this id but of another
      // class would fail here with ClassCastException.
      MapView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolBar2Binding binding_viewTop = ToolBar2Binding.bind(viewTop);

      return new ActivityPickLocationBinding((LinearLayout) rootView, banner, btnApply, ivHere,
          rlBanner, tvLocation, viewBottom, viewMap, binding_viewTop);
    }
    // Reached only through a break, with id left at the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
