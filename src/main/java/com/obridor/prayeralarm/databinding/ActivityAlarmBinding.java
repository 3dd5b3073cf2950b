/*
 * Wraps the activity_alarm layout so the two button rows, the close icon, the ripple background
 * and the name and time text views are typed fields. inflate builds the view tree and hands it to
 * bind, and bind can also wrap a tree that is already inflated. bind finds all six children in a
 * fixed order and throws on the first one missing. getRoot returns the ConstraintLayout to
 * display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;
import com.obridor.prayeralarm.util.custom_view.RippleBackground;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPrayNow;

  @NonNull
  public final LinearLayout btnQibla;

  @NonNull
  public final ImageView ivClose;

  /**
   * A view of the app's own RippleBackground class, looked up by id like the platform widgets.
   */
  @NonNull
  public final RippleBackground rpBackground;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPrayNow, @NonNull LinearLayout btnQibla, @NonNull ImageView ivClose,
      @NonNull RippleBackground rpBackground, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPrayNow = btnPrayNow;
    this.btnQibla = btnQibla;
    this.ivClose = ivClose;
    this.rpBackground = rpBackground;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; parent
    // only supplies layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the constructor and leaves id set to the lookup
    // that failed, which the code after the block turns into the exception.
    missingId: {
      id = R.id.btn_pray_now;
      LinearLayout btnPrayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayNow == null) {
        break missingId;
      }

      id = R.id.btn_qibla;
      LinearLayout btnQibla = ViewBindings.findChildViewById(rootView, id);
      if (btnQibla == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rp_background;
      // The lookup's type comes from this assignment, so a view with this id but of another class
      // throws ClassCastException, not the missing-view exception.
      RippleBackground rpBackground = ViewBindings.findChildViewById(rootView, id);
      if (rpBackground == null) {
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

      return new ActivityAlarmBinding((ConstraintLayout) rootView, btnPrayNow, btnQibla, ivClose,
          rpBackground, tvName, tvTime);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
