/*
 * Binds the layout_yoocassa_billing layout: a ConstraintLayout root with three MaskableInputWidget
 * inputs, a MaterialButton, an image, four text views and an inner ConstraintLayout named
 * container. bind looks up each of the ten children by id in field order and builds the binding
 * only when all are present, so no field of a returned binding is null. The fragment bindings
 * reach this class by calling bind on the billing_layout view they find, and inflate serves
 * standalone use.
 */
package one.premier.features.billing.yoocassa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import one.premier.features.billing.yoocassa.R;
import one.premier.features.billing.yoocassa.presentationlayer.widgets.MaskableInputWidget;

public final class LayoutYoocassaBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has a fixed type, so a layout that puts a different kind of view under card_input
   * fails with ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final MaskableInputWidget cardInput;

  /**
   * Unlike the root, container is found as a child by lookup, so it is a ConstraintLayout nested
   * inside rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaskableInputWidget cvvInput;

  @NonNull
  public final MaskableInputWidget expiryDateInput;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvPriceCaption;

  @NonNull
  public final AppCompatTextView tvShortInfo;

  @NonNull
  public final TextView tvTrialInfo;

  private LayoutYoocassaBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskableInputWidget cardInput, @NonNull ConstraintLayout container,
      @NonNull MaskableInputWidget cvvInput, @NonNull MaskableInputWidget expiryDateInput,
      @NonNull AppCompatImageView ivLogo, @NonNull MaterialButton purchaseBtn,
      @NonNull AppCompatTextView tvCardTitle, @NonNull AppCompatTextView tvPriceCaption,
      @NonNull AppCompatTextView tvShortInfo, @NonNull TextView tvTrialInfo) {
    this.rootView = rootView;
    this.cardInput = cardInput;
    this.container = container;
    this.cvvInput = cvvInput;
    this.expiryDateInput = expiryDateInput;
    this.ivLogo = ivLogo;
    this.purchaseBtn = purchaseBtn;
    this.tvCardTitle = tvCardTitle;
    this.tvPriceCaption = tvPriceCaption;
    this.tvShortInfo = tvShortInfo;
    this.tvTrialInfo = tvTrialInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoocassaBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoocassaBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ConstraintLayout root that bind casts. Attachment,
    // when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yoocassa_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoocassaBillingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id just searched. For
    // example, with card_input and container present but cvv_input absent, the error names
    // cvv_input.
    missingId: {
      id = R.id.card_input;
      MaskableInputWidget cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvv_input;
      MaskableInputWidget cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.expiry_date_input;
      MaskableInputWidget expiryDateInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateInput == null) {
        break missingId;
      }

      // ivLogo and purchaseBtn use camel-case ids, unlike the ids around them, so in an error
      // their resource names end in id/ivLogo and id/purchaseBtn.
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      MaterialButton purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_caption;
      AppCompatTextView tvPriceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCaption == null) {
        break missingId;
      }

      id = R.id.tv_short_info;
      AppCompatTextView tvShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShortInfo == null) {
        break missingId;
      }

      // tvTrialInfo is the only plain TextView here; the other text fields are AppCompatTextView,
      // so the view under tv_trial_info may be any TextView.
      id = R.id.tv_trial_info;
      TextView tvTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialInfo == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children were found, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new LayoutYoocassaBillingBinding((ConstraintLayout) rootView, cardInput, container,
          cvvInput, expiryDateInput, ivLogo, purchaseBtn, tvCardTitle, tvPriceCaption, tvShortInfo,
          tvTrialInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
