/*
 * Binds the payment-success layout, giving typed access to its root, a button, a banner image and
 * two text views for title and caption. The inflate overloads build the view tree and hand the
 * root to bind, which resolves all four children by ID before constructing the binding. The fields
 * are final, so a binding always holds exactly the views found at bind time. A missing child stops
 * construction with a NullPointerException naming its resource.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import one.premier.features.billing.yoocassa.R;

public final class LayoutYoocassaPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSuccess;

  @NonNull
  public final AppCompatImageView ivSuccessBanner;

  @NonNull
  public final AppCompatTextView tvSuccessCaption;

  @NonNull
  public final AppCompatTextView tvSuccessTitle;

  private LayoutYoocassaPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSuccess, @NonNull AppCompatImageView ivSuccessBanner,
      @NonNull AppCompatTextView tvSuccessCaption, @NonNull AppCompatTextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.ivSuccessBanner = ivSuccessBanner;
    this.tvSuccessCaption = tvSuccessCaption;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassaPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is returned detached and carries no parent-derived
    // layout params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassaPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. Attaching is left to addView so both cases share
    // one path, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_yoocassa_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassaPaymentSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // Checks go btn_success, iv_success_banner, tv_success_caption, tv_success_title. The first
    // absent one ends the block early and is the only one named in the exception: if both caption
    // and title are missing, only tv_success_caption is reported.
    missingId: {
      id = R.id.btn_success;
      MaterialButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.iv_success_banner;
      AppCompatImageView ivSuccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessBanner == null) {
        break missingId;
      }

      id = R.id.tv_success_caption;
      AppCompatTextView tvSuccessCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCaption == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      AppCompatTextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutYoocassaPaymentSuccessBinding((ConstraintLayout) rootView, btnSuccess,
          ivSuccessBanner, tvSuccessCaption, tvSuccessTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
