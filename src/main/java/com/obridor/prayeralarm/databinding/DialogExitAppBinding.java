/*
 * Typed access to the exit-app dialog layout. Four TextViews, two of them buttons by name, are
 * looked up under a RelativeLayout root and kept in final fields. Inflate creates the tree and
 * delegates to bind. Bind either returns a fully filled binding or throws, so no field is ever
 * left null.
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

/**
 * Binding for the dialog_exit_app layout, whose root is a RelativeLayout.
 */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelQuitApp;

  @NonNull
  public final TextView btnQuitApp;

  @NonNull
  public final TextView tvContentQuit;

  @NonNull
  public final TextView tvTitleQuit;

  private DialogExitAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelQuitApp, @NonNull TextView btnQuitApp,
      @NonNull TextView tvContentQuit, @NonNull TextView tvTitleQuit) {
    this.rootView = rootView;
    this.btnCancelQuitApp = btnCancelQuitApp;
    this.btnQuitApp = btnQuitApp;
    this.tvContentQuit = tvContentQuit;
    this.tvTitleQuit = tvTitleQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no params to resolve against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; attaching happens next, and
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // With attachToParent true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in declaration order, and id is reassigned before each one, so when a view is
    // missing and control breaks out, id names that view. If btn_quit_app is missing, for example,
    // the cancel button has already been found, but the exception reports btn_quit_app.
    missingId: {
      id = R.id.btn_cancel_quit_app;
      TextView btnCancelQuitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelQuitApp == null) {
        break missingId;
      }

      id = R.id.btn_quit_app;
      TextView btnQuitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnQuitApp == null) {
        break missingId;
      }

      id = R.id.tv_content_quit;
      TextView tvContentQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQuit == null) {
        break missingId;
      }

      id = R.id.tv_title_quit;
      TextView tvTitleQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new DialogExitAppBinding((RelativeLayout) rootView, btnCancelQuitApp, btnQuitApp,
          tvContentQuit, tvTitleQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
