/*
 * Binds the tool_bar_notification layout. inflate creates the tree unattached, optionally adds it
 * to the parent, then calls bind. bind checks that the next-prayer text view exists before
 * wrapping it. The root RelativeLayout is exposed twice, through getRoot() and as viewAlarm, so
 * both refer to the same view.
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

public final class ToolBarNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNextPrayer;

  @NonNull
  public final RelativeLayout viewAlarm;

  private ToolBarNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNextPrayer, @NonNull RelativeLayout viewAlarm) {
    this.rootView = rootView;
    this.tvNextPrayer = tvNextPrayer;
    this.viewAlarm = viewAlarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.tool_bar_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_next_prayer;
      TextView tvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayer == null) {
        break missingId;
      }

      // viewAlarm is the root itself rather than a looked-up child, so it needs no id check. A
      // listener or visibility change set on it applies to the whole bar.
      RelativeLayout viewAlarm = (RelativeLayout) rootView;

      return new ToolBarNotificationBinding((RelativeLayout) rootView, tvNextPrayer, viewAlarm);
    }
    // Reached only when tv_next_prayer is absent, since it is the single child that is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
