/*
 * Holds typed references to the reCAPTCHA privacy link, terms link and logo image of the
 * view_re_captcha layout, which brings no root of its own. inflate adds the layout's views
 * straight into the given parent and then binds against that parent, so getRoot returns the parent
 * itself. Both paths end in bind, which either builds the holder or throws naming the first
 * required view it could not find.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class ViewReCaptchaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnReCaptchaPrivacy;

  @NonNull
  public final TextView btnReCaptchaTerms;

  @NonNull
  public final AppCompatImageView ivReCaptcha;

  private ViewReCaptchaBinding(@NonNull View rootView, @NonNull TextView btnReCaptchaPrivacy,
      @NonNull TextView btnReCaptchaTerms, @NonNull AppCompatImageView ivReCaptcha) {
    this.rootView = rootView;
    this.btnReCaptchaPrivacy = btnReCaptchaPrivacy;
    this.btnReCaptchaTerms = btnReCaptchaTerms;
    this.ivReCaptcha = ivReCaptcha;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it and it becomes the
    // root, so a null parent is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent rather than the inflater's return value.
    inflater.inflate(R.layout.view_re_captcha, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that failed.
    // For example, if the privacy link is found but the terms link is not, the message names
    // btnReCaptchaTerms.
    missingId: {
      id = R.id.btnReCaptchaPrivacy;
      TextView btnReCaptchaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnReCaptchaPrivacy == null) {
        break missingId;
      }

      id = R.id.btnReCaptchaTerms;
      TextView btnReCaptchaTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnReCaptchaTerms == null) {
        break missingId;
      }

      id = R.id.ivReCaptcha;
      AppCompatImageView ivReCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivReCaptcha == null) {
        break missingId;
      }

      return new ViewReCaptchaBinding(rootView, btnReCaptchaPrivacy, btnReCaptchaTerms,
          ivReCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
