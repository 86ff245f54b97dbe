/*
 * Holds typed references to the views of the login layout, whose root is a RelativeLayout, in
 * public final fields. The two inflate methods inflate the layout and call bind, and bind can also
 * wrap a root the caller inflated. bind looks up twenty-one children beneath the root in a fixed
 * order and throws a NullPointerException naming the first id that comes back null. Only when all
 * of them are found does it call the private constructor. Nothing is looked up again after
 * construction, so the fields keep referring to the views found in that one pass.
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
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityLoginBinding {
  /**
   * Private and reached through getRoot; it is a RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final CheckBox captcha;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final ImageView captchaIv;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final TextView captchaTv;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView forgotPasswordTv;

  @NonNull
  public final ImageView govtLogo;

  @NonNull
  public final TextView govtName;

  @NonNull
  public final ImageView immsLogo;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayoutPasswords;

  @NonNull
  public final CardView loginCardView;

  @NonNull
  public final EditText passEt;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final CheckBox remember;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final EditText userEt;

  /**
   * Private so that instances come only from bind, after every view has been found; the
   * constructor only stores the references.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull CheckBox captcha, @NonNull EditText captchaEt,
      @NonNull ImageView captchaIv, @NonNull LinearLayout captchaLayout,
      @NonNull TextView captchaTv, @NonNull TextView changePassword, @NonNull TextView deptName,
      @NonNull TextView forgotPasswordTv, @NonNull ImageView govtLogo, @NonNull TextView govtName,
      @NonNull ImageView immsLogo, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayoutPasswords, @NonNull CardView loginCardView,
      @NonNull EditText passEt, @NonNull ImageView refreshIv, @NonNull CheckBox remember,
      @NonNull Button submitBt, @NonNull EditText userEt) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.captcha = captcha;
    this.captchaEt = captchaEt;
    this.captchaIv = captchaIv;
    this.captchaLayout = captchaLayout;
    this.captchaTv = captchaTv;
    this.changePassword = changePassword;
    this.deptName = deptName;
    this.forgotPasswordTv = forgotPasswordTv;
    this.govtLogo = govtLogo;
    this.govtName = govtName;
    this.immsLogo = immsLogo;
    this.linear = linear;
    this.linearLayoutPasswords = linearLayoutPasswords;
    this.loginCardView = loginCardView;
    this.passEt = passEt;
    this.refreshIv = refreshIv;
    this.remember = remember;
    this.submitBt = submitBt;
    this.userEt = userEt;
  }

  /**
   * Returns the RelativeLayout handed to bind, which after inflate is the inflated root whether or
   * not it was attached.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach; the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because LayoutInflater would
    // otherwise return parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that holds every id below; its type is checked only
   * by the cast at the end, after all lookups succeed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id always names the view being looked up, so after a break it names the one that failed.
      id = R.id.appName;
      TextView appName = (TextView) ViewFinder.findRequiredView(R.id.appName, rootView);
      if (appName == null) {
        break missingId;
      }

      // Ids and field names differ where the layout uses underscores: app_version fills
      // appVersion, and the same holds for captcha_et, captcha_iv, captcha_tv and refresh_iv. The
      // message uses the layout name; for example, if captcha_tv is not found, the fourteen
      // lookups after it are skipped and the message ends in id/captcha_tv, not captchaTv.
      id = R.id.app_version;
      TextView appVersion = (TextView) ViewFinder.findRequiredView(R.id.app_version, rootView);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.captcha;
      CheckBox captcha = (CheckBox) ViewFinder.findRequiredView(R.id.captcha, rootView);
      if (captcha == null) {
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

      id = R.id.captchaLayout;
      LinearLayout captchaLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.captchaLayout, rootView);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.captcha_tv;
      TextView captchaTv = (TextView) ViewFinder.findRequiredView(R.id.captcha_tv, rootView);
      if (captchaTv == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = (TextView) ViewFinder.findRequiredView(R.id.changePassword, rootView);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = (TextView) ViewFinder.findRequiredView(R.id.deptName, rootView);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTv;
      TextView forgotPasswordTv = (TextView) ViewFinder.findRequiredView(R.id.forgotPasswordTv, rootView);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.govtLogo;
      ImageView govtLogo = (ImageView) ViewFinder.findRequiredView(R.id.govtLogo, rootView);
      if (govtLogo == null) {
        break missingId;
      }

      id = R.id.govtName;
      TextView govtName = (TextView) ViewFinder.findRequiredView(R.id.govtName, rootView);
      if (govtName == null) {
        break missingId;
      }

      id = R.id.immsLogo;
      ImageView immsLogo = (ImageView) ViewFinder.findRequiredView(R.id.immsLogo, rootView);
      if (immsLogo == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findRequiredView(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayoutPasswords;
      LinearLayout linearLayoutPasswords = (LinearLayout) ViewFinder.findRequiredView(R.id.linearLayoutPasswords, rootView);
      if (linearLayoutPasswords == null) {
        break missingId;
      }

      id = R.id.loginCardView;
      // CardView is the androidx class; a view with this id of any other class fails the cast with
      // ClassCastException rather than the missing-view error.
      CardView loginCardView = (CardView) ViewFinder.findRequiredView(R.id.loginCardView, rootView);
      if (loginCardView == null) {
        break missingId;
      }

      id = R.id.passEt;
      EditText passEt = (EditText) ViewFinder.findRequiredView(R.id.passEt, rootView);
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
      EditText userEt = (EditText) ViewFinder.findRequiredView(R.id.userEt, rootView);
      if (userEt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new ActivityLoginBinding((RelativeLayout) rootView, appName, appVersion, captcha,
          captchaEt, captchaIv, captchaLayout, captchaTv, changePassword, deptName,
          forgotPasswordTv, govtLogo, govtName, immsLogo, linear, linearLayoutPasswords,
          loginCardView, passEt, refreshIv, remember, submitBt, userEt);
    }
    // Reached only through a break; getResourceName converts the numeric id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate returns nothing, and a root that was already attached stays in
    // parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
