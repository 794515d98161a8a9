/*
 * Binds an error layout that offers two PremierButton actions, retry and exit, beside a caption,
 * help text, an icon and a title, all under a ConstraintLayout root. The inflate overloads create
 * the view tree and pass it to bind. bind checks six child ids in a fixed order and stops at the
 * first absent one with a NullPointerException carrying its resource name. rootView and
 * mobileErrorStub hold the same view.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.features.billing.yoocassa.R;

public final class LayoutMobileServicePayErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final PremierButton exitBtn;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout mobileErrorStub;

  @NonNull
  public final PremierButton retryBtn;

  @NonNull
  public final TextView title;

  public LayoutMobileServicePayErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull PremierButton exitBtn, @NonNull TextView help,
      @NonNull ImageView icon, @NonNull ConstraintLayout mobileErrorStub,
      @NonNull PremierButton retryBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.exitBtn = exitBtn;
    this.help = help;
    this.icon = icon;
    this.mobileErrorStub = mobileErrorStub;
    this.retryBtn = retryBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileServicePayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileServicePayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent's layout params on the
    // root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mobile_service_pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileServicePayErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order caption, exit_btn, help, icon, retry_btn, title. The first null
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      PremierButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Assigning the root cannot fail the null check, but the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout mobileErrorStub = (ConstraintLayout) rootView;

      id = R.id.retry_btn;
      PremierButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMobileServicePayErrorBinding((ConstraintLayout) rootView, caption, exitBtn,
          help, icon, mobileErrorStub, retryBtn, title);
    }
    // Example: when only exit_btn is missing, control breaks out after the caption step succeeds,
    // and the message ends with the resource name of R.id.exit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
