/*
 * Typed access to a sound list item with two images, ivRadio and ivSound, and a text, tvName; the
 * root is also exposed as layoutItem. Inflate creates the tree and delegates to bind, which
 * locates each child under the root. Bind returns a binding only when all three children exist,
 * and otherwise throws with the missing id's name.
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
 * Typed handles to the views of R.layout.item_sound. The layout's root must be a LinearLayout.
 */
public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvName;

  private ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull ImageView ivSound, @NonNull LinearLayout layoutItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.ivSound = ivSound;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the item root itself; the parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // Same object as rootView, cast rather than looked up, so it is never the reported missing
      // view.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSoundBinding((LinearLayout) rootView, ivRadio, ivSound, layoutItem, tvName);
    }
    // id holds whichever lookup failed. If iv_sound is missing, iv_radio was already found and the
    // message names iv_sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
