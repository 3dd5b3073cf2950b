/*
 * Typed access to a language list item. Bind finds the icLang image and the tvLang text under the
 * root, and exposes the root twice, as getRoot and as layoutItem. Inflate creates the tree and
 * delegates to bind, which returns a complete binding or throws naming the first missing view.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

/**
 * Typed handles to the views of R.layout.item_language. The layout's root must be a LinearLayout.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLang;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvLang;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLang,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.icLang = icLang;
    this.layoutItem = layoutItem;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done during inflation, so the returned view is the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icLang is checked first, so if both children are missing the error names icLang.
      id = R.id.icLang;
      ImageView icLang = ViewBindings.findChildViewById(rootView, id);
      if (icLang == null) {
        break missingId;
      }

      // layoutItem needs no lookup: it is the root cast to LinearLayout, the same object that
      // getRoot returns.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new ItemLanguageBinding((LinearLayout) rootView, icLang, layoutItem, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
