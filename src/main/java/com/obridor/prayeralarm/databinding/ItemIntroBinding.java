/*
 * Typed access to an intro item layout holding one ImageView, ivIntro. The inflate overloads
 * create the tree, optionally add it to a parent, and pass its root to bind. Bind looks up ivIntro
 * and either builds the binding or throws.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

/**
 * Typed handles to the views of R.layout.item_intro. The layout's root must be a RelativeLayout.
 */
public final class ItemIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  private ItemIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIntro) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is deferred
    // so that the inflated root comes back here.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the failure path below can name it.
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a RelativeLayout.
      return new ItemIntroBinding((RelativeLayout) rootView, ivIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
