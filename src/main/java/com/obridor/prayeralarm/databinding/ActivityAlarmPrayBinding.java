/*
 * Wraps the activity_alarm_pray layout, exposing the end-prayer button row, the rl_none container,
 * the ripple background and the time text view as typed fields. inflate builds the tree and passes
 * its root to bind, which checks the four ids in order. bind returns a binding only when all four
 * are found and throws on the first one missing.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;
import com.obridor.prayeralarm.util.custom_view.RippleBackground;

public final class ActivityAlarmPrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnEndPray;

  /**
   * Bound and required like the other fields, even though the class does nothing further with it.
   */
  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final RippleBackground rpBackground;

  @NonNull
  public final TextView tvTime;

  private ActivityAlarmPrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEndPray, @NonNull RelativeLayout rlNone,
      @NonNull RippleBackground rpBackground, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEndPray = btnEndPray;
    this.rlNone = rlNone;
    this.rpBackground = rpBackground;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's root rather than parent, and that root is what bind
    // wraps; attaching is done by hand when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_alarm_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPrayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in the order written; if rp_background is the only missing view, the first
    // two lookups succeed and the exception names rp_background.
    missingId: {
      id = R.id.btn_end_pray;
      LinearLayout btnEndPray = ViewBindings.findChildViewById(rootView, id);
      if (btnEndPray == null) {
        break missingId;
      }

      id = R.id.rl_none;
      RelativeLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
        break missingId;
      }

      id = R.id.rp_background;
      RippleBackground rpBackground = ViewBindings.findChildViewById(rootView, id);
      if (rpBackground == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and a layout whose root has another type throws
      // ClassCastException.
      return new ActivityAlarmPrayBinding((ConstraintLayout) rootView, btnEndPray, rlNone,
          rpBackground, tvTime);
    }
    // After a break, id names the failed lookup and is shown in the message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
