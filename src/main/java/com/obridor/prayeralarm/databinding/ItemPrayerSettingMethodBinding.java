/*
 * Typed access to a setting list item showing an image, ivRadio, and two texts, tvTitle and
 * tvContent, with the root itself exposed as layoutItem. The inflate overloads build the tree and
 * give its root to bind. Bind finds the three children beneath it and either returns a complete
 * binding or throws with the name of the first missing child.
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
 * Typed handles to the views of R.layout.item_prayer_setting_method. The layout's root must be a
 * LinearLayout.
 */
public final class ItemPrayerSettingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemPrayerSettingMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.layoutItem = layoutItem;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerSettingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerSettingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root for bind to cast; attaching,
    // if requested, comes after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prayer_setting_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerSettingMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      // This is not a lookup: layoutItem and rootView are the same LinearLayout, so this line
      // cannot fail once the root has the right type.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // The checks run in the order ivRadio, tv_content, tv_title; with tv_content and tv_title
      // both absent, the exception names tv_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPrayerSettingMethodBinding((LinearLayout) rootView, ivRadio, layoutItem,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
