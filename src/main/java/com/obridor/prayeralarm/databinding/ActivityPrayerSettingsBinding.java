/*
 * Finds and holds the views of the prayer-settings screen. inflate builds the layout and passes
 * its root to bind, which looks up each child by id. bind stops at the first absent view and
 * reports it; otherwise it passes every view to the private constructor. The toolbar at view_top
 * is wrapped in its own ToolBar2Binding, and getRoot returns the root LinearLayout the layout must
 * have.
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

/**
 * Holds the views of R.layout.activity_prayer_settings. Each field is set once by bind and is never
 * null.
 */
public final class ActivityPrayerSettingsBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn and ln fields are LinearLayouts, iv fields ImageViews, rcv fields RecyclerViews and tv
   * fields TextViews. Each found view is cast to its declared type in bind, so a view of another
   * class under that id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout btn12h;

  @NonNull
  public final LinearLayout btn24h;

  @NonNull
  public final LinearLayout btnAdjust;

  @NonNull
  public final LinearLayout btnAsrTime;

  @NonNull
  public final LinearLayout btnFromatTime;

  @NonNull
  public final LinearLayout btnHanafi;

  @NonNull
  public final LinearLayout btnMethod;

  @NonNull
  public final LinearLayout btnShafi;

  @NonNull
  public final ImageView ivArrow0;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivRadio12;

  @NonNull
  public final ImageView ivRadio24;

  @NonNull
  public final ImageView ivRadioHanafi;

  @NonNull
  public final ImageView ivRadioShafi;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout lnAsrTime;

  @NonNull
  public final LinearLayout lnFromatTime;

  @NonNull
  public final LinearLayout lnMethod;

  /**
   * The two RecyclerViews are only found here; no adapter or layout manager is set on them.
   */
  @NonNull
  public final RecyclerView rcvAdjust;

  @NonNull
  public final RecyclerView rcvMethod;

  /**
   * Bound like the other views; nothing here adds content to it.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvGetAdjust;

  @NonNull
  public final TextView tvGetAsrTime;

  @NonNull
  public final TextView tvGetAutoMethod;

  @NonNull
  public final TextView tvGetFromatTime;

  @NonNull
  public final TextView tvGetMethod;

  /**
   * This is not a View but the binding of the toolbar layout, reached through its root view_top.
   */
  @NonNull
  public final ToolBar2Binding viewTop;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityPrayerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btn12h, @NonNull LinearLayout btn24h, @NonNull LinearLayout btnAdjust,
      @NonNull LinearLayout btnAsrTime, @NonNull LinearLayout btnFromatTime,
      @NonNull LinearLayout btnHanafi, @NonNull LinearLayout btnMethod,
      @NonNull LinearLayout btnShafi, @NonNull ImageView ivArrow0, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3, @NonNull ImageView ivRadio12,
      @NonNull ImageView ivRadio24, @NonNull ImageView ivRadioHanafi,
      @NonNull ImageView ivRadioShafi, @NonNull ImageView ivSwitch, @NonNull LinearLayout lnAsrTime,
      @NonNull LinearLayout lnFromatTime, @NonNull LinearLayout lnMethod,
      @NonNull RecyclerView rcvAdjust, @NonNull RecyclerView rcvMethod,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvGetAdjust,
      @NonNull TextView tvGetAsrTime, @NonNull TextView tvGetAutoMethod,
      @NonNull TextView tvGetFromatTime, @NonNull TextView tvGetMethod,
      @NonNull ToolBar2Binding viewTop) {
    this.rootView = rootView;
    this.btn12h = btn12h;
    this.btn24h = btn24h;
    this.btnAdjust = btnAdjust;
    this.btnAsrTime = btnAsrTime;
    this.btnFromatTime = btnFromatTime;
    this.btnHanafi = btnHanafi;
    this.btnMethod = btnMethod;
    this.btnShafi = btnShafi;
    this.ivArrow0 = ivArrow0;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivRadio12 = ivRadio12;
    this.ivRadio24 = ivRadio24;
    this.ivRadioHanafi = ivRadioHanafi;
    this.ivRadioShafi = ivRadioShafi;
    this.ivSwitch = ivSwitch;
    this.lnAsrTime = lnAsrTime;
    this.lnFromatTime = lnFromatTime;
    this.lnMethod = lnMethod;
    this.rcvAdjust = rcvAdjust;
    this.rcvMethod = rcvMethod;
    this.rlBanner = rlBanner;
    this.tvGetAdjust = tvGetAdjust;
    this.tvGetAsrTime = tvGetAsrTime;
    this.tvGetAutoMethod = tvGetAutoMethod;
    this.tvGetFromatTime = tvGetFromatTime;
    this.tvGetMethod = tvGetMethod;
    this.viewTop = viewTop;
  }

  /**
   * This root is what BaseActivity passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater does not attach. Attaching happens just below when
    // asked, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_prayer_settings, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block: each failed lookup breaks out past the return to the throw, with id still
    // holding the id that failed.
    missingId: {
      // Lookups run in field order, so if btn_24h and iv_switch were both absent the message names
      // btn_24h, the first one reached.
      id = R.id.btn_12h;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the id is absent.
      LinearLayout btn12h = ViewBindings.findChildViewById(rootView, id);
      if (btn12h == null) {
        break missingId;
      }

      id = R.id.btn_24h;
      LinearLayout btn24h = ViewBindings.findChildViewById(rootView, id);
      if (btn24h == null) {
        break missingId;
      }

      id = R.id.btn_adjust;
      LinearLayout btnAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btn_asr_time;
      LinearLayout btnAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAsrTime == null) {
        break missingId;
      }

      id = R.id.btn_fromat_time;
      LinearLayout btnFromatTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFromatTime == null) {
        break missingId;
      }

      id = R.id.btn_Hanafi;
      LinearLayout btnHanafi = ViewBindings.findChildViewById(rootView, id);
      if (btnHanafi == null) {
        break missingId;
      }

      id = R.id.btn_method;
      LinearLayout btnMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnMethod == null) {
        break missingId;
      }

      id = R.id.btn_Shafi;
      LinearLayout btnShafi = ViewBindings.findChildViewById(rootView, id);
      if (btnShafi == null) {
        break missingId;
      }

      id = R.id.iv_arrow_0;
      ImageView ivArrow0 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow0 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_radio_12;
      ImageView ivRadio12 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio12 == null) {
        break missingId;
      }

      id = R.id.iv_radio_24;
      ImageView ivRadio24 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio24 == null) {
        break missingId;
      }

      id = R.id.iv_radio_Hanafi;
      ImageView ivRadioHanafi = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioHanafi == null) {
        break missingId;
      }

      id = R.id.iv_radio_Shafi;
      ImageView ivRadioShafi = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioShafi == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ln_asr_time;
      LinearLayout lnAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (lnAsrTime == null) {
        break missingId;
      }

      id = R.id.ln_fromat_time;
      LinearLayout lnFromatTime = ViewBindings.findChildViewById(rootView, id);
      if (lnFromatTime == null) {
        break missingId;
      }

      id = R.id.ln_method;
      LinearLayout lnMethod = ViewBindings.findChildViewById(rootView, id);
      if (lnMethod == null) {
        break missingId;
      }

      id = R.id.rcv_adjust;
      RecyclerView rcvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdjust == null) {
        break missingId;
      }

      id = R.id.rcv_method;
      RecyclerView rcvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rcvMethod == null) {
        break missingId;
      }

      // This id is written rlBanner, unlike the snake_case ids around it, so renaming it in the
      // layout means changing it here too.
      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_get_adjust;
      TextView tvGetAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAdjust == null) {
        break missingId;
      }

      id = R.id.tv_get_asr_time;
      TextView tvGetAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAsrTime == null) {
        break missingId;
      }

      id = R.id.tv_get_auto_method;
      TextView tvGetAutoMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAutoMethod == null) {
        break missingId;
      }

      id = R.id.tv_get_fromat_time;
      TextView tvGetFromatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFromatTime == null) {
        break missingId;
      }

      id = R.id.tv_get_method;
      TextView tvGetMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMethod == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Looked up as a plain View because only its binding is kept.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ToolBar2Binding binding_viewTop = ToolBar2Binding.bind(viewTop);

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityPrayerSettingsBinding((LinearLayout) rootView, btn12h, btn24h, btnAdjust,
          btnAsrTime, btnFromatTime, btnHanafi, btnMethod, btnShafi, ivArrow0, ivArrow1, ivArrow2,
          ivArrow3, ivRadio12, ivRadio24, ivRadioHanafi, ivRadioShafi, ivSwitch, lnAsrTime,
          lnFromatTime, lnMethod, rcvAdjust, rcvMethod, rlBanner, tvGetAdjust, tvGetAsrTime,
          tvGetAutoMethod, tvGetFromatTime, tvGetMethod, binding_viewTop);
    }
    // getResourceName turns the numeric id that failed into its "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource entry, so a failure points straight at the view that the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
