/*
 * Binds the payment-error layout to typed references for its ConstraintLayout root and two
 * buttons, exitBtn and retryBtn. Both inflate overloads lead to bind. bind looks up each button by
 * ID and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent ID. Callers reach the root through getRoot to place
 * or show it.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import one.premier.features.billing.yoocassa.R;

public final class LayoutYoocassaPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exitBtn;

  @NonNull
  public final MaterialButton retryBtn;

  private LayoutYoocassaPaymentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exitBtn, @NonNull MaterialButton retryBtn) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassaPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassaPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_yoocassa_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassaPaymentErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // Lookups run in order, and a missing view breaks out of this block with id still set to that
    // view's ID. When both buttons are absent, exit_btn is the one reported.
    missingId: {
      id = R.id.exit_btn;
      MaterialButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutYoocassaPaymentErrorBinding((ConstraintLayout) rootView, exitBtn, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
