/*
 * Binds the activity_policy layout, a ConstraintLayout root holding a LinearLayout, an included
 * toolbar and a WebView, into fields available after inflate or bind. bind resolves the children
 * in order and wraps the include in a ToolBarBinding. It throws with the missing id's name if any
 * child is absent, so each field of a returned instance is non-null.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnNoInternet;

  /**
   * Built from the included view, so the toolbar's children are reached through this binding.
   */
  @NonNull
  public final ToolBarBinding viewTop;

  @NonNull
  public final WebView webView;

  private ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnNoInternet, @NonNull ToolBarBinding viewTop,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.lnNoInternet = lnNoInternet;
    this.viewTop = viewTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams, while attachToRoot stays
    // false. The value bind receives is therefore the layout's own root.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ln_no_internet;
      LinearLayout lnNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (lnNoInternet == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The toolbar is wrapped before web_view is looked up, so if web_view is missing, the error
      // surfaces only after this nested bind has run.
      ToolBarBinding binding_viewTop = ToolBarBinding.bind(viewTop);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, lnNoInternet, binding_viewTop,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
