/*
 * Wraps the fragment_settings layout, whose root is a LinearLayout, in an object that exposes five
 * LinearLayout rows and one TextView as final fields. inflate creates the tree and hands the root
 * to bind. bind resolves the six ids in order and throws on the first absent one; only a full
 * match reaches the private constructor. The rows are typed as LinearLayout, so each of those ids
 * must point at a LinearLayout or a subclass.
 */
package com.obridor.prayeralarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridor.prayeralarm.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnRateUs;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final TextView tvLang;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnLanguage,
      @NonNull LinearLayout btnRateUs, @NonNull LinearLayout btnShare, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnFeedback = btnFeedback;
    this.btnLanguage = btnLanguage;
    this.btnRateUs = btnRateUs;
    this.btnShare = btnShare;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayout root instead of parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true presumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_about;
      // findChildViewById looks only beneath rootView, so the root LinearLayout cannot satisfy any
      // of these ids itself.
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_language;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      LinearLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type would throw ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnAbout, btnFeedback,
          btnLanguage, btnRateUs, btnShare, tvLang);
    }
    // Maps the stored id back to its resource name for the message below, e.g.
    // com.obridor.prayeralarm:id/btn_share when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
