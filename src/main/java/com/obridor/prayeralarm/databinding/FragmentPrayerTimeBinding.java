/*
 * Binds the fragment_prayer_time layout, whose root is a LinearLayout rather than the
 * RelativeLayout used by the dialog bindings. It holds thirteen required children: LinearLayout
 * and RelativeLayout containers, three ImageViews, a RecyclerView and six TextViews. inflate
 * creates the tree and passes it to bind. bind resolves the children one after another in
 * field-name order and constructs the binding only after all thirteen are found. A missing child
 * aborts bind with a NullPointerException, so callers never receive a partly filled binding.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class FragmentPrayerTimeBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout and getRoot returns it with that type; bind casts the view
   * it is given to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLocation;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRight;

  /**
   * Only this RelativeLayout itself is looked up and checked; the binding neither holds nor
   * requires any of its children.
   */
  @NonNull
  public final RelativeLayout nativePrayertime;

  @NonNull
  public final RecyclerView rcvPrayer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSinceSunrise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewCurrentDate;

  private FragmentPrayerTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLocation, @NonNull ImageView ivLeft, @NonNull ImageView ivMore,
      @NonNull ImageView ivRight, @NonNull RelativeLayout nativePrayertime,
      @NonNull RecyclerView rcvPrayer, @NonNull TextView tvCountDown, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvSinceSunrise, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewCurrentDate) {
    this.rootView = rootView;
    this.bgLocation = bgLocation;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.ivRight = ivRight;
    this.nativePrayertime = nativePrayertime;
    this.rcvPrayer = rcvPrayer;
    this.tvCountDown = tvCountDown;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvSinceSunrise = tvSinceSunrise;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewCurrentDate = viewCurrentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the LinearLayout root take its LayoutParams from it while attach stays
    // false. Attaching afterwards keeps root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With thirteen lookups, the order matters when diagnosing a failure. If tv_date and tv_title
    // are both absent, id is R.id.tv_date at the break, because tv_date is searched eighth and
    // tv_title twelfth.
    missingId: {
      id = R.id.bg_location;
      LinearLayout bgLocation = ViewBindings.findChildViewById(rootView, id);
      if (bgLocation == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.native_prayertime;
      RelativeLayout nativePrayertime = ViewBindings.findChildViewById(rootView, id);
      if (nativePrayertime == null) {
        break missingId;
      }

      id = R.id.rcv_prayer;
      // The generic result of findChildViewById is cast to RecyclerView on assignment. If the
      // element with id rcv_prayer is some other class, a ClassCastException is thrown here
      // instead of the missing-view message.
      RecyclerView rcvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (rcvPrayer == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This is the same R.id.tv_location that DialogSetLocationBinding looks up. Searching only
      // beneath this root keeps the two layouts apart.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_since_sunrise;
      TextView tvSinceSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceSunrise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_current_date;
      RelativeLayout viewCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentDate == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups have passed. A root of
      // another type fails here with ClassCastException, not with the missing-view
      // NullPointerException below.
      return new FragmentPrayerTimeBinding((LinearLayout) rootView, bgLocation, ivLeft, ivMore,
          ivRight, nativePrayertime, rcvPrayer, tvCountDown, tvDate, tvLocation, tvSinceSunrise,
          tvTime, tvTitle, viewCurrentDate);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.obridor.prayeralarm:id/tv_count_down", which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
