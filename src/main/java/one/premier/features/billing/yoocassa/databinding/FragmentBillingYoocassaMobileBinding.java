/*
 * Holds typed references to the views of one screen: a close ComposeView, a ViewFlipper and five
 * included sub-layouts, each wrapped in its own binding class from this package. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. Both routes end in bind, which looks up every required id in a fixed order and builds the
 * nested bindings as it goes. The resulting object only stores final references, so one instance
 * stays tied to the root view it was built from.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class FragmentBillingYoocassaMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView close;

  /**
   * Nested binding that LayoutMobilePaymentErrorBinding.bind builds from the view found under
   * payment_error_stub, so its own fields reach that sub-layout's children directly.
   */
  @NonNull
  public final LayoutMobilePaymentErrorBinding paymentErrorStub;

  @NonNull
  public final LayoutMobileSuccessBinding paymentSuccessStub;

  @NonNull
  public final LayoutMobileUnitSuccessBinding paymentSuccessUnitStub;

  @NonNull
  public final LayoutMobileProcessingBinding processingView;

  @NonNull
  public final LayoutMobileServicePayErrorBinding servicePayErrorStub;

  @NonNull
  public final ViewFlipper viewFlipper;

  public FragmentBillingYoocassaMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView close, @NonNull LayoutMobilePaymentErrorBinding paymentErrorStub,
      @NonNull LayoutMobileSuccessBinding paymentSuccessStub,
      @NonNull LayoutMobileUnitSuccessBinding paymentSuccessUnitStub,
      @NonNull LayoutMobileProcessingBinding processingView,
      @NonNull LayoutMobileServicePayErrorBinding servicePayErrorStub,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.close = close;
    this.paymentErrorStub = paymentErrorStub;
    this.paymentSuccessStub = paymentSuccessStub;
    this.paymentSuccessUnitStub = paymentSuccessUnitStub;
    this.processingView = processingView;
    this.servicePayErrorStub = servicePayErrorStub;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingYoocassaMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingYoocassaMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false for attaching, so the root takes its layout params from
    // parent without being added to it. addView then attaches it only when asked, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billing_yoocassa_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingYoocassaMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. When a break leaves this labeled block, id
    // therefore names the first view in this order that was not found, and only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.close;
      ComposeView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.payment_error_stub;
      View paymentErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorStub == null) {
        break missingId;
      }
      // The nested bind can throw for ids missing inside that sub-layout; such a failure comes
      // straight out of the nested call and does not pass through this block's break.
      LayoutMobilePaymentErrorBinding binding_paymentErrorStub = LayoutMobilePaymentErrorBinding.bind(paymentErrorStub);

      id = R.id.payment_success_stub;
      View paymentSuccessStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessStub == null) {
        break missingId;
      }
      LayoutMobileSuccessBinding binding_paymentSuccessStub = LayoutMobileSuccessBinding.bind(paymentSuccessStub);

      id = R.id.payment_success_unit_stub;
      View paymentSuccessUnitStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessUnitStub == null) {
        break missingId;
      }
      LayoutMobileUnitSuccessBinding binding_paymentSuccessUnitStub = LayoutMobileUnitSuccessBinding.bind(paymentSuccessUnitStub);

      id = R.id.processing_view;
      View processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }
      LayoutMobileProcessingBinding binding_processingView = LayoutMobileProcessingBinding.bind(processingView);

      id = R.id.service_pay_error_stub;
      View servicePayErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (servicePayErrorStub == null) {
        break missingId;
      }
      LayoutMobileServicePayErrorBinding binding_servicePayErrorStub = LayoutMobileServicePayErrorBinding.bind(servicePayErrorStub);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The nested bindings are built from views under rootView, so all eight fields belong to one
      // view tree.
      return new FragmentBillingYoocassaMobileBinding((ConstraintLayout) rootView, close,
          binding_paymentErrorStub, binding_paymentSuccessStub, binding_paymentSuccessUnitStub,
          binding_processingView, binding_servicePayErrorStub, viewFlipper);
    }
    // getResourceName gives the full name of the id in the form package:type/entry, for example
    // ending in id/close when the first lookup failed, so the message names the exact view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
