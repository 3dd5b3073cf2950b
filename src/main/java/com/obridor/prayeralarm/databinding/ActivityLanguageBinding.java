/*
 * Binds the activity_language layout to a RecyclerView and a view found by the id view_top, which
 * is wrapped in a nested ToolBarBinding. As in the other bindings, inflation goes through bind,
 * and a missing id ends in a NullPointerException that names it.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLang;

  /**
   * Typed as the nested binding rather than as a View, so callers reach the toolbar's views
   * through this object.
   */
  @NonNull
  public final ToolBarBinding viewTop;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLang, @NonNull ToolBarBinding viewTop) {
    this.rootView = rootView;
    this.rcvLang = rcvLang;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.rcv_lang;
      RecyclerView rcvLang = ViewBindings.findChildViewById(rootView, id);
      if (rcvLang == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Kept as a plain View because it is only passed on to ToolBarBinding.bind, so no particular
      // class is required here.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // There is no try block here, so any exception thrown by the nested bind propagates
      // unchanged instead of becoming this method's missing-view error.
      ToolBarBinding binding_viewTop = ToolBarBinding.bind(viewTop);

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, rcvLang, binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
