/*
 * Holds typed references to the activity_prayer layout: three RecyclerViews, an ImageView, a
 * LinearLayout, a RelativeLayout and an included top bar bound as ToolBar2Binding. An instance
 * comes only from inflate, which inflates the layout and hands its root to bind, or from bind on
 * an existing root. bind finds each child by id under that root, then calls the private
 * constructor. Any missing child stops bind with a NullPointerException naming the id, so all
 * fields of a returned binding are non-null and belong to one view tree.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class ActivityPrayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout lnMoreSound;

  @NonNull
  public final RelativeLayout nativePrayertimeSettings;

  /**
   * The three RecyclerViews are separate children looked up by separate ids. No adapter or layout
   * manager is set here; the caller has to supply them.
   */
  @NonNull
  public final RecyclerView rcvAlarm;

  @NonNull
  public final RecyclerView rcvMoreSound;

  @NonNull
  public final RecyclerView rcvSound;

  @NonNull
  public final ToolBar2Binding viewTop;

  private ActivityPrayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout lnMoreSound, @NonNull RelativeLayout nativePrayertimeSettings,
      @NonNull RecyclerView rcvAlarm, @NonNull RecyclerView rcvMoreSound,
      @NonNull RecyclerView rcvSound, @NonNull ToolBar2Binding viewTop) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.lnMoreSound = lnMoreSound;
    this.nativePrayertimeSettings = nativePrayertimeSettings;
    this.rcvAlarm = rcvAlarm;
    this.rcvMoreSound = rcvMoreSound;
    this.rcvSound = rcvSound;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and getRoot() must be added to
   * a container or set as content by the caller.
   */
  @NonNull
  public static ActivityPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is the return value. Attaching is then done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have the layout's child ids somewhere below it, since findChildViewById searches
   * its children and not the root itself. The final cast also requires it to be a LinearLayout.
   */
  @NonNull
  public static ActivityPrayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ln_more_sound;
      LinearLayout lnMoreSound = ViewBindings.findChildViewById(rootView, id);
      if (lnMoreSound == null) {
        break missingId;
      }

      id = R.id.native_prayertime_settings;
      RelativeLayout nativePrayertimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (nativePrayertimeSettings == null) {
        break missingId;
      }

      id = R.id.rcv_alarm;
      RecyclerView rcvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlarm == null) {
        break missingId;
      }

      id = R.id.rcv_more_sound;
      RecyclerView rcvMoreSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvMoreSound == null) {
        break missingId;
      }

      id = R.id.rcv_sound;
      RecyclerView rcvSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvSound == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so ToolBar2Binding.bind never receives
      // null.
      ToolBar2Binding binding_viewTop = ToolBar2Binding.bind(viewTop);

      return new ActivityPrayerBinding((LinearLayout) rootView, ivSwitch, lnMoreSound,
          nativePrayertimeSettings, rcvAlarm, rcvMoreSound, rcvSound, binding_viewTop);
    }
    // id still holds the value of the last assignment before the break, that is, the first missing
    // child. For example, it holds R.id.rcv_more_sound if only that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
