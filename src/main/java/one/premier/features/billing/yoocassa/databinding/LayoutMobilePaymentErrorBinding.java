/*
 * Binds the views of an error layout whose root is a ConstraintLayout: a caption, help text, an
 * icon, a retry PremierButton and a title. inflate creates the view tree and hands it to bind.
 * bind looks the children up in a fixed order and fails with a NullPointerException naming the
 * first one that is absent. The root appears twice in the result, as rootView and as
 * mobileErrorStub.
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

public final class LayoutMobilePaymentErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mobileErrorStub;

  @NonNull
  public final PremierButton retryBtn;

  @NonNull
  public final TextView title;

  public LayoutMobilePaymentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull TextView help, @NonNull ImageView icon,
      @NonNull ConstraintLayout mobileErrorStub, @NonNull PremierButton retryBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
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
  public static LayoutMobilePaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobilePaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mobile_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobilePaymentErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // of the missing view that the error then reports.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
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

      // No search happens here: the root itself fills this role, so this step cannot break out of
      // the block. The cast throws ClassCastException if the root is not a ConstraintLayout.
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

      return new LayoutMobilePaymentErrorBinding((ConstraintLayout) rootView, caption, help, icon,
          mobileErrorStub, retryBtn, title);
    }
    // Example: if caption and help are found but icon is not, id still equals R.id.icon, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
