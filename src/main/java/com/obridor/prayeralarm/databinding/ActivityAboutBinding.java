/*
 * Wraps the activity_about layout so the policy button, the two text views and the included
 * toolbar can be used as typed fields. Both inflate methods end in bind, and bind can also be
 * called on a root that is already inflated. bind builds an instance only when every required
 * child is found, and otherwise throws. getRoot returns the outer ConstraintLayout, the view to
 * show or attach.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPolicy;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds a binding for the included toolbar layout, not a single view, so the toolbar's own
   * children are reached through this field's fields.
   */
  @NonNull
  public final ToolBarBinding viewTop;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPolicy, @NonNull TextView tvPolicy,
      @NonNull TextView tvVersion, @NonNull ToolBarBinding viewTop) {
    this.rootView = rootView;
    this.btnPolicy = btnPolicy;
    this.tvPolicy = tvPolicy;
    this.tvVersion = tvVersion;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false returns the
    // root itself instead of the parent, so any attaching happens just below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so after a break id holds the first view not found;
    // with btn_policy present but tv_policy absent, the message names tv_policy.
    missingId: {
      id = R.id.btn_policy;
      ConstraintLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The included layout's root is bound again through ToolBarBinding, so the views inside it
      // get typed fields too.
      ToolBarBinding binding_viewTop = ToolBarBinding.bind(viewTop);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnPolicy, tvPolicy, tvVersion,
          binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
