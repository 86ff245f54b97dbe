/*
 * Binds the login layout named by activity_login_new, again with a RelativeLayout root, to
 * eighteen typed public fields. inflate inflates the layout without attaching, optionally adds it
 * to parent, and hands it to bind. bind searches beneath that root for each id in a fixed order.
 * The first id whose lookup returns null ends the search and is reported in a
 * NullPointerException; if none does, the private constructor stores the views. The root is kept
 * private and returned by getRoot.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ap.imms.R;
import com.google.android.material.textfield.TextInputEditText;

import util.ViewFinder;

public final class ActivityLoginNewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final ImageView captchaIv;

  @NonNull
  public final LinearLayout captchaLl;

  @NonNull
  public final TextView captchaTv;

  @NonNull
  public final TextView captchaTview;

  @NonNull
  public final TextView forgotPasswordTv;

  @NonNull
  public final TextView header1;

  @NonNull
  public final ImageView header2;

  /**
   * Typed RelativeLayout, so the view with id linear in this layout must be a RelativeLayout for
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * TextInputEditText from the Material library, as is userEt; it extends EditText, so both fields
   * can be used wherever an EditText is expected.
   */
  @NonNull
  public final TextInputEditText passEt;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final CheckBox remember;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final TextInputEditText userEt;

  /**
   * Called only from bind once all eighteen views are found; it stores them without further
   * checks.
   */
  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull EditText captchaEt, @NonNull ImageView captchaIv,
      @NonNull LinearLayout captchaLl, @NonNull TextView captchaTv, @NonNull TextView captchaTview,
      @NonNull TextView forgotPasswordTv, @NonNull TextView header1, @NonNull ImageView header2,
      @NonNull RelativeLayout linear, @NonNull LinearLayout loginLl,
      @NonNull AppCompatImageView logo, @NonNull TextInputEditText passEt,
      @NonNull ImageView refreshIv, @NonNull CheckBox remember, @NonNull Button submitBt,
      @NonNull TextInputEditText userEt) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.captchaEt = captchaEt;
    this.captchaIv = captchaIv;
    this.captchaLl = captchaLl;
    this.captchaTv = captchaTv;
    this.captchaTview = captchaTview;
    this.forgotPasswordTv = forgotPasswordTv;
    this.header1 = header1;
    this.header2 = header2;
    this.linear = linear;
    this.loginLl = loginLl;
    this.logo = logo;
    this.passEt = passEt;
    this.refreshIv = refreshIv;
    this.remember = remember;
    this.submitBt = submitBt;
    this.userEt = userEt;
  }

  /**
   * Returns the root bind was given, typed as RelativeLayout because bind cast it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no layout params from a parent apply and nothing is attached.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root even when parent is given;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; only the final cast checks this, after all eighteen
   * lookups.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the last id tried, which after a break is
      // the missing one.
      id = R.id.appName;
      TextView appName = (TextView) ViewFinder.findRequiredView(R.id.appName, rootView);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) ViewFinder.findRequiredView(R.id.app_version, rootView);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.captcha_et;
      EditText captchaEt = (EditText) ViewFinder.findRequiredView(R.id.captcha_et, rootView);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.captcha_iv;
      ImageView captchaIv = (ImageView) ViewFinder.findRequiredView(R.id.captcha_iv, rootView);
      if (captchaIv == null) {
        break missingId;
      }

      id = R.id.captcha_ll;
      LinearLayout captchaLl = (LinearLayout) ViewFinder.findRequiredView(R.id.captcha_ll, rootView);
      if (captchaLl == null) {
        break missingId;
      }

      // Uses R.id.captchaTv, not the captcha_tv of the other login layout; if it is not found, id
      // holds R.id.captchaTv, the twelve lookups after it are skipped and the message names
      // captchaTv.
      id = R.id.captchaTv;
      TextView captchaTv = (TextView) ViewFinder.findRequiredView(R.id.captchaTv, rootView);
      if (captchaTv == null) {
        break missingId;
      }

      id = R.id.captchaTview;
      TextView captchaTview = (TextView) ViewFinder.findRequiredView(R.id.captchaTview, rootView);
      if (captchaTview == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTv;
      TextView forgotPasswordTv = (TextView) ViewFinder.findRequiredView(R.id.forgotPasswordTv, rootView);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = (TextView) ViewFinder.findRequiredView(R.id.header1, rootView);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      ImageView header2 = (ImageView) ViewFinder.findRequiredView(R.id.header2, rootView);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = (RelativeLayout) ViewFinder.findRequiredView(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = (LinearLayout) ViewFinder.findRequiredView(R.id.login_ll, rootView);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.logo;
      // Typed AppCompatImageView; a platform ImageView with this id would fail this cast with
      // ClassCastException.
      AppCompatImageView logo = (AppCompatImageView) ViewFinder.findRequiredView(R.id.logo, rootView);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passEt;
      TextInputEditText passEt = (TextInputEditText) ViewFinder.findRequiredView(R.id.passEt, rootView);
      if (passEt == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = (ImageView) ViewFinder.findRequiredView(R.id.refresh_iv, rootView);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.remember;
      CheckBox remember = (CheckBox) ViewFinder.findRequiredView(R.id.remember, rootView);
      if (remember == null) {
        break missingId;
      }

      id = R.id.submitBt;
      Button submitBt = (Button) ViewFinder.findRequiredView(R.id.submitBt, rootView);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.userEt;
      TextInputEditText userEt = (TextInputEditText) ViewFinder.findRequiredView(R.id.userEt, rootView);
      if (userEt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is cast here.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, appName, appVersion, captchaEt,
          captchaIv, captchaLl, captchaTv, captchaTview, forgotPasswordTv, header1, header2, linear,
          loginLl, logo, passEt, refreshIv, remember, submitBt, userEt);
    }
    // Only reachable via break; the resource name puts the id's name in the message rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
