/*
 * Binds the fragment_add_card_yoocassa layout, whose root is a ViewFlipper holding five included
 * sub-layouts. bind finds each sub-layout's root view by id and wraps it in that sub-layout's own
 * binding, so callers reach nested views through chains such as billingLayout.cardInput. Lookups
 * run in a fixed order and stop at the first failure, ending in a NullPointerException that names
 * the missing id. rootView and viewFlipper both refer to the inflated root.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.billing.yoocassa.R;

public final class FragmentAddCardYoocassaBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final LayoutYoocassaSubscriptionActivateBinding activateLayout;

  @NonNull
  public final LayoutYoocassaBillingBinding billingLayout;

  @NonNull
  public final LayoutYoocassa3dsConfirmationBinding paymentConfirmation;

  @NonNull
  public final LayoutYoocassaPaymentErrorBinding paymentErrorLayout;

  @NonNull
  public final LayoutYoocassaStubBinding progressLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentAddCardYoocassaBinding(@NonNull ViewFlipper rootView,
      @NonNull LayoutYoocassaSubscriptionActivateBinding activateLayout,
      @NonNull LayoutYoocassaBillingBinding billingLayout,
      @NonNull LayoutYoocassa3dsConfirmationBinding paymentConfirmation,
      @NonNull LayoutYoocassaPaymentErrorBinding paymentErrorLayout,
      @NonNull LayoutYoocassaStubBinding progressLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.activateLayout = activateLayout;
    this.billingLayout = billingLayout;
    this.paymentConfirmation = paymentConfirmation;
    this.paymentErrorLayout = paymentErrorLayout;
    this.progressLayout = progressLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardYoocassaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardYoocassaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_add_card_yoocassa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardYoocassaBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent.
    // The message then reads "Missing required view with ID: " followed by the resource's
    // package-qualified name, for example ending in id/billing_layout.
    missingId: {
      id = R.id.activate_layout;
      View activateLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, before billing_layout is looked up.
      LayoutYoocassaSubscriptionActivateBinding binding_activateLayout = LayoutYoocassaSubscriptionActivateBinding.bind(activateLayout);

      id = R.id.billing_layout;
      View billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }
      LayoutYoocassaBillingBinding binding_billingLayout = LayoutYoocassaBillingBinding.bind(billingLayout);

      id = R.id.payment_confirmation;
      View paymentConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmation == null) {
        break missingId;
      }
      // The nested bind shown below casts this view to FrameLayout and requires an
      // iv_confirmation_code child. A payment_confirmation of another type or without that child
      // therefore fails here, not at the outer lookup.
      LayoutYoocassa3dsConfirmationBinding binding_paymentConfirmation = LayoutYoocassa3dsConfirmationBinding.bind(paymentConfirmation);

      id = R.id.payment_error_layout;
      View paymentErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorLayout == null) {
        break missingId;
      }
      LayoutYoocassaPaymentErrorBinding binding_paymentErrorLayout = LayoutYoocassaPaymentErrorBinding.bind(paymentErrorLayout);

      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      LayoutYoocassaStubBinding binding_progressLayout = LayoutYoocassaStubBinding.bind(progressLayout);

      // The flipper is the root itself, not a looked-up child, so this step cannot take the
      // missing-id path.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentAddCardYoocassaBinding((ViewFlipper) rootView, binding_activateLayout,
          binding_billingLayout, binding_paymentConfirmation, binding_paymentErrorLayout,
          binding_progressLayout, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
