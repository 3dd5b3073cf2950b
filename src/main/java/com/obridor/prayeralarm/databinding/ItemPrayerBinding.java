/*
 * Typed access to a prayer list item with three ImageViews, three TextViews, a plain View and the
 * root itself. The inflate overloads build the tree and hand its root to bind. Bind looks up the
 * seven children in order and returns a binding only when all are present; otherwise it throws
 * with the name of the first one missing. itemPrayer and getRoot refer to the same LinearLayout.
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
 * Typed handles to the views of R.layout.item_prayer. The layout's root must be a LinearLayout.
 */
public final class ItemPrayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPrayer;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAlarm;

  /**
   * Held as a plain View, so no widget type is assumed for it.
   */
  @NonNull
  public final View viewSelect;

  private ItemPrayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemPrayer,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivItem, @NonNull ImageView ivSetting,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTimeAlarm,
      @NonNull View viewSelect) {
    this.rootView = rootView;
    this.itemPrayer = itemPrayer;
    this.ivAlarm = ivAlarm;
    this.ivItem = ivItem;
    this.ivSetting = ivSetting;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeAlarm = tvTimeAlarm;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not the parent, because attachToRoot is false; a parent is required
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemPrayer is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with a missing-id error.
      LinearLayout itemPrayer = (LinearLayout) rootView;

      // Lookups go in a fixed order and id is overwritten before each one. If tv_time and
      // view_select are both missing, control breaks at tv_time, and that is the id reported.
      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_alarm;
      TextView tvTimeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAlarm == null) {
        break missingId;
      }

      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new ItemPrayerBinding((LinearLayout) rootView, itemPrayer, ivAlarm, ivItem, ivSetting,
          tvName, tvTime, tvTimeAlarm, viewSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
